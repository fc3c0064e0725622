/*
 * The design widgets read AppCompat theme attributes; this fails early, with a clear message,
 * when the context's theme is not an AppCompat theme.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.content.res.TypedArray;

class ThemeUtils {
    private static final int[] APPCOMPAT_CHECK_ATTRS = {android.support.v7.appcompat.R.attr.colorPrimary};

    static void checkAppCompatTheme(Context context) {
        TypedArray a = context.obtainStyledAttributes(APPCOMPAT_CHECK_ATTRS);
        final boolean failed = !a.hasValue(0);
        a.recycle();
        if (failed) {
            throw new IllegalArgumentException("You need to use a Theme.AppCompat theme "
                    + "(or descendant) with the design library.");
        }
    }
}
