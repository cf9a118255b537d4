/*
 * Looks up the shared title bar views by id once, under a given root, and hands them out so
 * screens can set the title, icons and click handlers without repeated lookups. Every lookup
 * happens in the constructor, so the root must already contain the inflated title bar. The left
 * click listener goes on the whole left layout, not only its arrow icon, and the right button is a
 * TextView rather than an image button.
 */
package com.elrara.apps.carcare.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;

/**
 * <p>Usage:
 * <pre>{@code
 * TitleBarHolder titleBar = new TitleBarHolder(view);
 * titleBar.getTitleView().setText("test");
 * titleBar.setLeftClickListener(xxx);
 * }
 * </pre>
 */
public class TitleBarHolder {
    private LinearLayout leftButton;
    private ImageView backIcon;
    private TextView leftText;
    private TextView titleText;
    private TextView rightButton;

    public TitleBarHolder(View rootView) {
        // findViewById searches the root and all its descendants. Passing an activity's decor
        // view, as CalculateResultActivity does, therefore covers the whole window.
        this.leftButton = (LinearLayout) rootView.findViewById(R.id.head_title_btn_left);
        this.backIcon = (ImageView) rootView
                .findViewById(R.id.head_title_btn_back_icon_arrow);
        this.leftText = (TextView) rootView.findViewById(R.id.head_title_btn_left_txt);
        this.titleText = (TextView) rootView.findViewById(R.id.head_title_txt);
        this.rightButton = (TextView) rootView.findViewById(R.id.head_title_btn_right);
    }

    public void setLeftClickListener(View.OnClickListener clickListener) {
        leftButton.setOnClickListener(clickListener);
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        rightButton.setOnClickListener(clickListener);
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public TextView getTitleView() {
        return titleText;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }
}
