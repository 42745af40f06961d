package com.caldevia.translate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/*
 * WebChromeClient that handles geolocation permission prompts
 * by refusing them (invoke callback with origin, allow=false)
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
        // Refuse geolocation permission; the previews need no location
        callback.invoke(origin, false, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
