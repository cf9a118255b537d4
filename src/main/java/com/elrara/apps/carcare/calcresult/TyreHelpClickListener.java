package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

/**
 * Opens the tyre help page, titled from a string resource, with this image URL as the share
 * picture.
 */
class TyreHelpClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    TyreHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.tyre_help_share_title);
        String url = BaseUrl.ROOT + "/automobile_tire.html";
        // Passed only as the share image for HelpActivity.
        String imgUrl = "http://images.carcare.example/s1/23190986e5f94fabb930d89d052035c2.jpg";
        HelpActivity.start(activity, title, imgUrl, url);
    }
}
