/*
 * Shows the result string from the launching intent on a full-screen landscape page whose close
 * button is wired to CloseClickListener.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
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
        // The no-title feature and the fullscreen flag are set before setContentView, since window
        // features must be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xuanz_text_translate_fullscreen);
        // Orientation is requested only when it is not already landscape.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        this.closeButton = findViewById(R.id.tv_close);
        TextView textView = findViewById(R.id.tv_result);
        // The text comes only from the result extra, set by whichever screen starts this one.
        String result = getIntent().getStringExtra("result");
        Log.i("XuanzTextTranslateFullScreen", result);
        textView.setText(result);
        this.closeButton.setOnClickListener(new CloseClickListener(this));
    }
}
