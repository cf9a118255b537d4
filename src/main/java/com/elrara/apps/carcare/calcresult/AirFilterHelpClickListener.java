/*
 * Opens HelpActivity on the air filter article. The page path under BaseUrl.ROOT and the share
 * image URL are fixed strings.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

class AirFilterHelpClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    AirFilterHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity serves both as the source of resources and as the context that launches the
        // help screen.
        String title = activity.getResources().getString(R.string.air_filter_help_share_title);
        String url = BaseUrl.ROOT + "/air_filter.html";
        String imgUrl = "http://images.carcare.example/s1/966af9b1030142d798ef8fdfe06ddbe3.jpg";
        HelpActivity.start(activity, title, imgUrl, url);
    }
}
