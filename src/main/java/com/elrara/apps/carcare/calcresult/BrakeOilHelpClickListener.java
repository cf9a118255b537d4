/*
 * Opens HelpActivity on the brake oil article. The share title comes from resources, and the page
 * path and share image are fixed strings.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

class BrakeOilHelpClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    BrakeOilHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.brake_oil_help_share_title);
        // The page is loaded from this address, and the same address with "?id=sharePage" appended
        // is what gets shared.
        String url = BaseUrl.ROOT + "/brake_oil.html";
        String imgUrl = "http://images.carcare.example/s1/a6eba0b42a6f4bb2bfc68959d7752041.jpg";
        HelpActivity.start(activity, title, imgUrl, url);
    }
}
