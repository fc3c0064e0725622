/*
 * Dereferences a WeakReference and returns the object only while it still exists and is not tied
 * to a finishing Activity.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.ref.WeakReference;

public class ReferenceUtils {
    /**
     * @return 如果保存了一个Activity的强引用，在防止内存泄漏的时候，这个方法可以判断出该Activity是否需要被释放了
     */
    public static <T> T getAliveReference(WeakReference<T> reference) {
        // get is called again because the garbage collector can clear the referent between calls;
        // the local copy is checked once more.
        if (reference != null && reference.get() != null) {
            T object = reference.get();
            if (object != null) {
                if (object instanceof Activity) {
                    if(((Activity) object).isFinishing()){
                        return null;
                    }
                }else if(object instanceof View){
                    View view = (View) object;
                    // A view whose context is not itself an Activity skips this check and is
                    // returned as it is.
                    if(view.getContext()!=null && view.getContext() instanceof Activity){
                        Activity activity = (Activity) view.getContext();
                        if(activity.isFinishing()){
                            return null;
                        }else{
                            return object;
                        }
                    }
                }else if(object instanceof Fragment){
                    Fragment fragment = (Fragment) object;
                    // A fragment with no activity is returned; null comes back only when its
                    // activity is finishing.
                    if(fragment.getActivity()!=null &&
                            fragment.getActivity().isFinishing()){
                        return null;
                    }
                }
                // Any other type is returned as long as the referent exists.
                return object;
            }
        }
        return null;
    }
}
