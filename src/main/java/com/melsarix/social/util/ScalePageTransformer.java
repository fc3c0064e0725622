/*
 * Shrinks and fades ViewPager pages as they move away from the center, so neighbouring pages look
 * slightly smaller beside the current one. Scale falls linearly from 1 at the center to 0.9 at one
 * page width away, and pages further off stay fixed at 0.9.
 */
package com.melsarix.social.util;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) { // [-Infinity,-1) or (1,+Infinity]
            // This page is way off-screen.
            page.setAlpha(0.9f);
            page.setScaleX(0.9f);
            page.setScaleY(0.9f);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));
            // Both branches compute 1 - 0.1 * |position|, so position -0.5 and position 0.5 both
            // give a scale of 0.95.
            if (position < 0) {
                float scaleX = 1 + 0.1f * position;
                String message = "transformPage: scaleX:" + scaleX;
                page.setScaleX(scaleX);
                page.setScaleY(scaleX);
            } else {
                float scaleX = 1 - 0.1f * position;
                page.setScaleX(scaleX);
                page.setScaleY(scaleX);
            }

            // scaleFactor is never below 0.9, so alpha stays in 0.9..1: position 0 gives 1.0,
            // position 0.05 gives 0.95, and any |position| of 0.1 or more gives 0.9.
            page.setAlpha((scaleFactor - 0.9f) / (1 - 0.9f) * (1 - 0.9f) + 0.9f);
        }
    }
}
