/*
 * Shows three entries, and the text of the tapped entry becomes the browser's title, so renaming
 * an entry in the layout renames its page too. The protocol and download addresses are passed as
 * they stand, while the app wall's path is joined to BaseUrl.ROOT.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.common.view.TitleBarHolder;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.carcare.config.UrlConstants;
import com.elrara.apps.upkeep.R;
import com.elrara.libs.common.BaseActivity;

/**
 * One entry for each page of UrlConstants; each opens in BrowserActivity under its entry's text.
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        TitleBarHolder titleBar = new TitleBarHolder(getWindow().getDecorView());
        titleBar.getTitleView().setText("个人中心");
        titleBar.setLeftClickListener(new BackClickListener(this));
        findViewById(R.id.personal_center_protocol).setOnClickListener(this);
        findViewById(R.id.personal_center_appwall).setOnClickListener(this);
        findViewById(R.id.personal_center_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view wired to this listener must be a TextView, or this cast throws before the
        // switch runs.
        String title = ((TextView) v).getText().toString();
        // A view id outside the three cases does nothing.
        switch (v.getId()) {
            case R.id.personal_center_protocol:
                BrowserActivity.start(this, title, UrlConstants.PROTOCOL_URL);
                break;

            case R.id.personal_center_appwall:
                // APPWALL_URL holds only a path.
                BrowserActivity.start(this, title, BaseUrl.ROOT + UrlConstants.APPWALL_URL);
                break;

            case R.id.personal_center_download:
                BrowserActivity.start(this, title, UrlConstants.DOWNLOAD_URL);
                break;
        }
    }
}
