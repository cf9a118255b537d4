/*
 * Stand-in for the vanchu common library's screen facts, which no registry serves.
 */
package com.vanchu.libs.common.device;

import android.content.Context;

public class ScreenInfo {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
