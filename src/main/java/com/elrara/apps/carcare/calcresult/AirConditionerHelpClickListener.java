/*
 * Opens HelpActivity on the air-conditioner filter article. The share title comes from a string
 * resource, the page is a fixed path under BaseUrl.ROOT, and the share image is a fixed URL.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.browser.HelpActivity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.upkeep.R;

class AirConditionerHelpClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    AirConditionerHelpClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getResources().getString(R.string.air_conditioner_help_share_title);
        // HelpActivity later appends "?id=sharePage" to this address to build the link it shares.
        String url = BaseUrl.ROOT + "/air_conditioning_filter.html";
        String imgUrl = "http://images.carcare.example/s1/c81d19082de44bf28093a5be4ee1658b.jpg";
        HelpActivity.start(activity, title, imgUrl, url);
    }
}
