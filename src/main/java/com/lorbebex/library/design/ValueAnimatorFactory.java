/*
 * Makes the animators of the design package.
 */
package com.lorbebex.library.design;

class ValueAnimatorFactory {

    static ValueAnimatorCompat createAnimator() {
        return new ValueAnimatorCompat();
    }
}
