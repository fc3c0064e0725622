/*
 * Picks between old and new forms of Android calls by SDK_INT, finds the Activity behind a View's
 * context, and offers two Activity bases for back presses. Each base first resets the fragment
 * manager's saved-state flag by reflection, then runs the normal back press and finishes the
 * activity if that still throws IllegalStateException.
 */
package com.melsarix.social.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melsarix.social.util.ApplicationContextProvider;

public class AndroidUtilsCompat {

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener victim) {
        // Below API 16 only the older removeGlobalOnLayoutListener form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(victim);
        } else {
            observer.removeOnGlobalLayoutListener(victim);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static Drawable getDrawableCompat(Resources resource, int id) {
        // Below 22 the one-argument getDrawable is used; from 22 the two-argument form with a null
        // theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return resource.getDrawable(id);
        } else {
            return resource.getDrawable(id, null);
        }
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackgroundCompat(View v, Drawable d) {
        // setBackground is used from API 16; older devices take setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(d);
        } else {
            v.setBackground(d);
        }
    }

    /**
     * Walks the ContextWrapper chain from the view's context through getBaseContext until it meets
     * an Activity; returns null for a null view, a non-wrapper context, or when no Activity is
     * found.
     */
    public static Activity findActivity(View view) {
        if (view != null) {
            Context context = view.getContext();

            // Caps the walk at 10 contexts: count-- > 0 passes for counts 10 down to 1, so a
            // deeper chain returns null.
            int count = 10;
            while (context != null && context instanceof ContextWrapper && count-- > 0) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }

                context = ((ContextWrapper)context).getBaseContext();
            }
        }

        return null;
    }

    /**
     * Reads the activity's field named mFragments and invokes noteStateNotSaved on it with no
     * arguments, both through ApplicationContextProvider helpers; that fragment-manager call
     * clears its state-saved flag before the back press runs.
     */
    static private void noteFragmentStateNotSaved(Activity activity) {

        // Before Honeycomb there is no framework fragment manager, so nothing is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        Object fragmentManager = ApplicationContextProvider.getFieldValue(activity, "mFragments");
        ApplicationContextProvider.invokeMethod(fragmentManager, "noteStateNotSaved", null, new Object[0]);
    }

    /**
     * FragmentActivity base using the same back-press handling as the plain Activity variant
     * below.
     */
    public static class FixedFragmentActivity extends FragmentActivity {

        @Override
        public void onBackPressed() {
            noteFragmentStateNotSaved(this);

            // If the back press still throws IllegalStateException, the activity is finished
            // instead, so the user still leaves the screen.
            try {
                super.onBackPressed();

            } catch (IllegalStateException e) {
                finish();
            }
        }
    }

    /**
     * Plain Activity version: same flag reset, then finish() if the back press throws
     * IllegalStateException.
     */
    public static class FixedActionAfterOnSaveInstanceStateActivity extends Activity {

        @Override
        public void onBackPressed() {
            noteFragmentStateNotSaved(this);

            try {
                super.onBackPressed();
            } catch (IllegalStateException e) {
                finish();
            }
        }
    }
}
