/*
 * Stand-in for the vanchu common library's size helper, which no registry serves.
 */
package com.vanchu.libs.common.util;

import android.content.Context;

import com.vanchu.libs.common.device.ScreenInfo;

public class SizeUtil {

    /**
     * dp to whole pixels for the screen's density.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * ScreenInfo.getDensity(context) + 0.5f);
    }
}
