/*
 * An int animator of the design package, made by ValueAnimatorFactory. It runs on the framework's
 * ValueAnimator and hands itself to its update listener on every frame.
 */
package com.lorbebex.library.design;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

class ValueAnimatorCompat {

    interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat animator);
    }

    private final ValueAnimator animator = new ValueAnimator();

    void setDuration(long duration) {
        animator.setDuration(duration);
    }

    void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    void setUpdateListener(final AnimatorUpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate(ValueAnimatorCompat.this);
            }
        });
    }

    void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    int getAnimatedIntValue() {
        return (Integer) animator.getAnimatedValue();
    }

    boolean isRunning() {
        return animator.isRunning();
    }

    void cancel() {
        animator.cancel();
    }

    void start() {
        animator.start();
    }
}
