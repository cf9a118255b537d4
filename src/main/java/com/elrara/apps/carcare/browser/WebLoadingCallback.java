/*
 * Reads activity.loadingView on each page event, so that field has to be set before the first page
 * starts loading; the two calls only toggle visibility and keep no state.
 */
package com.elrara.apps.carcare.browser;

import android.view.View;

/**
 * Shows HelpActivity's loading view while a page loads and hides it once the page has loaded.
 */
class WebLoadingCallback {
    final HelpActivity activity;

    WebLoadingCallback(HelpActivity activity) {
        this.activity = activity;
    }

    void onPageStarted() {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    void onPageFinished() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
