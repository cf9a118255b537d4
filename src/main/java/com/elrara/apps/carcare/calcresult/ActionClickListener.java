/*
 * Handles clicks for CalculateResultActivity by view id: share the result, finish the screen, open
 * the personal center, or start a new calculation in MainActivity. Sharing reads the activity's
 * resultHelper, shareHelper and model at the moment of the click.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.MainActivity;
import com.elrara.apps.carcare.personal.personalcenter.PersonalCenterActivity;
import com.elrara.apps.upkeep.R;

class ActionClickListener implements View.OnClickListener {
    final CalculateResultActivity activity;

    ActionClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view with any other id falls through the switch, and the click does nothing.
        switch (v.getId()) {
            case R.id.calc_result_share_btn:
                activity.resultHelper.shareResult(activity.shareHelper, activity.model);
                break;

            case R.id.head_title_btn_left:
                activity.finish();
                break;

            case R.id.calc_result_open_remind_btn:
                PersonalCenterActivity.start(activity);
                break;

            case R.id.calc_result_recalc_btn:
                MainActivity.start(v.getContext());
                break;
        }
    }
}
