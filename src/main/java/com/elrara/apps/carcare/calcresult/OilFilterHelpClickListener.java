package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

/**
 * Opens the oil-filter help page. The image URL becomes the share image and the title comes from a
 * string resource.
 */
class OilFilterHelpClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    OilFilterHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.oil_filter_help_share_title);
        String url = BaseUrl.ROOT + "/oil_filter.html";
        // Passed only as the share image for HelpActivity.
        String imgUrl = "http://images.carcare.example/s1/b74f05ca0c644d4f8bb6d23c554ab6e0.jpg";
        HelpActivity.start(activity, title, imgUrl, url);
    }
}
