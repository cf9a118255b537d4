/*
 * Forwards every click to the held HelpActivity's share method.
 */
package com.elrara.apps.carcare.browser;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final HelpActivity activity;

    ShareClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
