package com.caldevia.translate;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

/**
 * Updates the web view screen's progress bar as pages load and answers geolocation prompts. Title
 * changes get only the default handling.
 */
public final class WebViewChromeClient extends WebChromeClient {
    public final XuanzWebViewActivity activity;

    public WebViewChromeClient(XuanzWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Below 100 the bar stays visible with a floor of 5, so a load reporting 0 still shows a
        // sliver. At 100 or more the bar is hidden.
        if (newProgress >= 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.progressBar.setProgress(Math.max(newProgress, 5));
        }

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Refuses location to any origin that asks. Passing retain=false means the answer is not
        // kept beyond the current page.
        callback.invoke(origin, false, false);
        // The callback has already been answered with a refusal before the default handler runs.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
