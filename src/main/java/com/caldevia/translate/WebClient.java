/*
 * WebView client that loads every navigated URL in the same WebView and reports it as handled; the
 * page-finished callback does nothing.
 */
package com.caldevia.translate;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning true after loadUrl tells the WebView not to start its own load of the same URL
        // as well.
        webView.loadUrl(str);
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Neither proceeds nor cancels; the load is left pending.
    }
}
