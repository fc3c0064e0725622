package com.melsarix.passport.util;

import android.content.Context;

/**
 * dp to pixel conversion for the passport screens.
 */
public class PixUtils {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
