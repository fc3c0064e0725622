/*
 * Shows a guide over a given view using the e_2 and d_2 types, and reports from preferences
 * whether the tutorial key is set.
 */
package com.melsarix.social.util.guide;

import android.app.Activity;
import android.view.View;

import com.blog.www.guideview.c_2;
import com.blog.www.guideview.d_2;
import com.blog.www.guideview.e_2;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.PreferenceHelper;

public class GuideHelper {

    public static void showGuide(View view, Activity activity, c_2 guideComponent, e_2.a_2 onSlideListener) {
        e_2 builder = new e_2();
        builder.a(view);
        builder.a(150);
        builder.b(false);
        builder.a(false);
        builder.a(onSlideListener);
        builder.a(guideComponent);
        // The e_2 is configured first; a() then yields the d_2, which gets a(false) and then the
        // activity.
        d_2 guideview = builder.a();
        guideview.a(false);
        guideview.a(activity);
    }

    public static boolean isGuideShown() {
        // Defaults to false when the key was never stored.
        return PreferenceHelper.init(Application.getInstance())
                .getBooleanOr("key_guide_tutorial", false);
    }
}
