/*
 * Sets up a generic in-app web page screen for this app by overriding the setup hooks that the
 * base H5Activity supplies. start puts the page title and address into the launching intent. Each
 * override restyles one part of the screen's chrome: the title colour, the back and right-hand
 * buttons, the header background with a bottom divider, and the loading indicator image and text.
 */
package com.elrara.apps.carcare.browser;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;
import com.elrara.libs.h5.H5Activity;
import com.elrara.libs.h5.H5LoadingView;

public class BrowserActivity extends H5Activity {

    /**
     * The extra keys "title" and "url" are plain string literals here, so whatever reads the
     * intent must use exactly the same strings.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle(TextView titleTxt) {
        titleTxt.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    protected void setupBackButton(ImageButton backButton) {
        backButton.setImageResource(R.drawable.icon_titlebar_back);
        backButton.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
    }

    @Override
    protected void setupShareButton(ImageButton shareButton) {
        // The right-hand button slot, named share in the base hook, is given a refresh icon on
        // this screen.
        shareButton.setImageResource(R.drawable.icon_titlebar_refresh);
        shareButton.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
    }

    @Override
    protected void setupHeader(RelativeLayout headLayout) {
        headLayout.setBackgroundColor(getResources().getColor(R.color.title_bg));
        // The divider is a one-pixel-high, full-width view pinned to the header's bottom edge, so
        // it draws a line under the title bar.
        ImageView divider = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        divider.setBackgroundColor(getResources().getColor(R.color.divider));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        headLayout.addView(divider, params);
    }

    @Override
    protected void setupLoading(H5LoadingView h5LoadingLayout) {
        h5LoadingLayout.setLoadingDrawable(R.drawable.icon_query_loading);
        h5LoadingLayout.setLoadingStr("正在加载中");
    }
}
