/*
 * Turns WebView page events into calls on a WebLoadingCallback, which shows and hides
 * HelpActivity's loading view.
 */
package com.elrara.apps.carcare.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for layouts that tells its loading callback when a page starts and finishes loading.
 */
public class DefaultWebView extends WebView {

    public DefaultWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingCallback(final WebLoadingCallback callback) {
        // Installing a new WebViewClient replaces any client set before, and callback must not be
        // null since each page event calls it without a check.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callback.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onPageFinished();
            }
        });
    }
}
