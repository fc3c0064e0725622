/*
 * Shows a guide over a given view using the GuideBuilder and Guide types, and reports from
 * preferences whether the tutorial key is set.
 */
package com.melsarix.social.util.guide;

import android.app.Activity;
import android.view.View;

import com.blog.www.guideview.Component;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.PreferenceHelper;

public class GuideHelper {

    public static void showGuide(View view, Activity activity, Component guideComponent, GuideBuilder.OnVisibilityChangedListener onSlideListener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setAlpha(150);
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(onSlideListener);
        builder.addComponent(guideComponent);
        // The GuideBuilder is configured first; createGuide() then yields the Guide, which gets
        // setShouldCheckLocInWindow(false) and then the activity.
        Guide guideview = builder.createGuide();
        guideview.setShouldCheckLocInWindow(false);
        guideview.show(activity);
    }

    public static boolean isGuideShown() {
        // Defaults to false when the key was never stored.
        return PreferenceHelper.init(Application.getInstance())
                .getBooleanOr("key_guide_tutorial", false);
    }
}
