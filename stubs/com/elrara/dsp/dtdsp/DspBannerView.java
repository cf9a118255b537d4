/*
 * Stand-in for the maker's ad banner, which is not rebuilt: a plain box that shows where the
 * banner goes once render is called.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DspBannerView extends TextView {

    public DspBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void render(int adPositionId) {
        setText("广告 " + adPositionId);
    }
}
