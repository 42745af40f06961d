package com.caldevia.translate.xuanzmodule.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caldevia.translate.CloseClickListener;
import com.caldevia.translate.R;

public class XuanzTextTranslateFullScreen extends AppCompatActivity {
    public ImageView closeButton;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        // Window features and flags are applied before setContentView, which is required for
        // feature requests.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.xuanz_text_translate_fullscreen);
        if (getRequestedOrientation() != 0) {
            setRequestedOrientation(0);
        }
        this.closeButton = (ImageView) findViewById(R.id.tv_close);
        TextView textView = (TextView) findViewById(R.id.tv_result);
        // Shows the "result" extra passed by the caller unchanged.
        String result = getIntent().getStringExtra("result");
        Log.i("XuanzTextTranslateFullScreen", result);
        textView.setText(result);
        this.closeButton.setOnClickListener(new CloseClickListener(this));
    }
}
