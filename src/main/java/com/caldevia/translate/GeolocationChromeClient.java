package com.caldevia.translate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/*
 * WebChromeClient that handles geolocation permission prompts
 * by automatically granting permission (invoke callback with origin, allow=true)
 */
public final class GeolocationChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress reporting — no custom action needed
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Page title received — no custom action needed
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grant geolocation permission automatically
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
