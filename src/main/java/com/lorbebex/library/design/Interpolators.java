/*
 * Interpolators shared by the design package's animations.
 */
package com.lorbebex.library.design;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.animation.Interpolator;

class Interpolators {
    static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
}
