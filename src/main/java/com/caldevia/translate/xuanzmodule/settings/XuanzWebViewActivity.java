/*
 * Shows a web page in a WebView: start() packs the URL and title into intent extras under
 * "web_url" and "web_title", and onCreate inflates the layout, then init() reads them back, sets
 * the title and loads the page.
 */
package com.caldevia.translate.xuanzmodule.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldevia.translate.R;
import com.caldevia.translate.WebClient;
import com.caldevia.translate.WebViewChromeClient;
import com.caldevia.translate.app.XuanzBaseActivity;

public class XuanzWebViewActivity extends XuanzBaseActivity  {
    public static final int DEFAULT_FLAG = 0;
    public ProgressBar progressBar;
    public WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, XuanzWebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        context.startActivity(intent);
    }

    @Override
    public final boolean useDefaultStatusBar() {
        return false;
    }

    /**
     * finish() only schedules the close and does not return from init, so with an empty URL the
     * rest still runs. An empty title keeps whatever text the layout gives the title view.
     */
    public final void init() {
        String url = getIntent().getStringExtra("web_url");
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        String title = getIntent().getStringExtra("web_title");
        if (!TextUtils.isEmpty(title)) {
            AppCompatTextView tv_title = findViewById(R.id.tv_title);
            tv_title.setText(title);
        }
        progressBar = findViewById(R.id.progress_bar_web);
        webView = findViewById(R.id.web_view);
        // JavaScript, DOM storage and geolocation are enabled before the clients are set and the
        // URL is loaded, so the first page already runs with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new WebClient() );
        webView.setWebChromeClient(new WebViewChromeClient(this) );
        webView.loadUrl(url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTextColor(true);
        setStatusBarColor(R.color.white);
        // setContentView must come before init(), which looks up its views in this layout.
        setContentView(R.layout.xuanz_activity_web_view);
        init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish() );
    }

}
