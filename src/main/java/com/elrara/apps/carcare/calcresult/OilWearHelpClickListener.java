package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

/**
 * Opens the oil-consumption help page. The image URL becomes the share image and the title comes
 * from a string resource.
 */
class OilWearHelpClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    OilWearHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.oil_wear_help_share_title);
        String url = BaseUrl.ROOT + "/oil_consumption.html";
        // Passed only as the share image for HelpActivity.
        String imgUrl = "http://images.carcare.example/s1/ae0058c4c8914787a06d97161cce51d3.jpg";
        HelpActivity.start(activity, title, imgUrl, url);
    }
}
