/*
 * Removes the cached AudioManager from an Activity's base context so that it stops holding a
 * reference to that context. It unwraps to the inner base context and reads that context's
 * "mServiceCache" field through ApplicationContextProvider. When the cache is an ArrayList, it
 * clears the first AudioManager slot and that AudioManager's "mContext" field.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;


import java.util.ArrayList;

public class ContextLeakUtil {

    /**
     * 清除缓存的AudioManager及其持有的Context引用，避免内存泄露。
     *
     * @param activity
     */
    public static void clearAudioManagerLeak(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            Context finalContext = activity.getBaseContext();
            // One extra unwrap reaches the inner context whose service cache is needed when the
            // Activity's base context is itself a ContextWrapper.
            if (finalContext instanceof ContextWrapper) {
                finalContext = ((ContextWrapper) finalContext).getBaseContext();
            }

            if (finalContext == null) {
                return;
            }
            Object serviceManager = ApplicationContextProvider.getFieldValue(finalContext, "mServiceCache");
            if (serviceManager == null) {
                return;
            }

            // A cache of any other type, such as an array, is left alone and nothing is cleared.
            if (serviceManager instanceof ArrayList) {
                ArrayList cache = (ArrayList) serviceManager;
                int size = cache.size();
                for (int i = 0; i < size; ++i) {
                    Object service = cache.get(i);
                    if (service != null && service instanceof AudioManager) {
                        // 将cache里的引用和AudioManager的mContext都置null.
                        cache.set(i, null);
                        ApplicationContextProvider.setFieldValue(service, "mContext", (Object) null);
                        // Stops after the first AudioManager; all other entries are left
                        // untouched.
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, including reflection failures, is swallowed; the stack trace is
            // printed only in debug builds.
            if (DebugLog.isDebug()) {
                throwable.printStackTrace();
            }
        }
    }
}
