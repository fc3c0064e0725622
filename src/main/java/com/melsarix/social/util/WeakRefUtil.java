/*
 * Unwraps a weak reference and returns null when the object is gone or belongs to an Activity that
 * is finishing.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.ref.WeakReference;

public class WeakRefUtil {

    /**
     * Views are tested through their context and fragments through their activity. A view whose
     * context is not an Activity, a detached fragment, or any other object is returned as it is.
     */
    public static Object getAliveReference(WeakReference reference) {
        if (reference == null || reference.get() == null) return null;
        Object object = reference.get();
        if (object == null) return null;

        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            return activity.isFinishing() ? null : object;
        } else if (object instanceof View) {
            View view = (View) object;
            if (view.getContext() != null && (view.getContext() instanceof Activity)) {
                Activity activity = (Activity) view.getContext();
                return activity.isFinishing() ? null : object;
            }
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            if (fragment.getActivity() != null) {
                return fragment.getActivity().isFinishing() ? null : object;
            }
        }

        return object;
    }
}
