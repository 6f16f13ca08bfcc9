/*
 * Converts sizes using the screen's horizontal dpi, or the system display density, as the scale
 * factor.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {
    public static int scaleDimension(Context context, int px) {
        return Math.round(px * getScaleFactor(context));
    }

    private static float getScaleFactor(Context context) {
        // For example, xdpi 320 gives a factor of 2, so scaleDimension turns 50 into 100.
        return context.getResources().getDisplayMetrics().xdpi / 160.0f;
    }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
