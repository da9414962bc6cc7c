// Stand-in for the base library's screen metrics helper.
package com.and.yzy.frame.util;

import android.content.Context;

public class DensityUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
