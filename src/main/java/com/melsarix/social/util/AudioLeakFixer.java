/*
 * Detaches an Activity's cached AudioManager from its context by reflection, so the service no
 * longer holds that context once the Activity is gone. It walks down two base-context levels and
 * finds the ArrayList named mServiceCache. It then sets the first AudioManager entry to null and
 * clears that manager's mContext field. Any failure, including a different field layout, is caught
 * and logged only in debug builds.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.util.ApplicationContextProvider;

import java.util.ArrayList;

public class AudioLeakFixer {
    public static void fixAudioManagerLeak(Activity pContext) {
        if (pContext == null) {
            return;
        }
        try {
            Context base = pContext.getBaseContext();
            if (base instanceof ContextWrapper) {
                // Steps through one ContextWrapper layer only; deeper wrapping is not unwrapped.
                base = ((ContextWrapper) base).getBaseContext();  //相当于获取了pContext的mBase的mBase属性
            }
            if (base != null) {
                Object mServiceCacheValue = ApplicationContextProvider.getFieldValue(base, "mServiceCache");  //从mBase中获取mServiceCache属性
                if (mServiceCacheValue == null) {
                    return;
                }

                // Only an ArrayList cache is handled. Any other type leaves everything untouched.
                if (mServiceCacheValue instanceof ArrayList<?>) {
                    ArrayList<?> mServiceCache = (ArrayList<?>) mServiceCacheValue;

                    int size = mServiceCache.size();
                    for (int i = 0; i < size; i++) {
                        Object cachedService = mServiceCache.get(i);
                        if (cachedService != null) {
                            if (cachedService instanceof AudioManager) {

                                ((ArrayList<Object>) mServiceCache).set(i, null); //让cachedService在mServiceCache中为null
                                ApplicationContextProvider.setFieldValue(cachedService, "mContext", (Object) null);
                                // Stops after the first AudioManager found.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            if (Logger.isEnabled()) {
                ThrowableExtension.printStackTrace(ex);
            }
        }
    }
}
