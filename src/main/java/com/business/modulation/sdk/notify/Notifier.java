/*
 * Process-wide publish/subscribe hub: register stores a weak reference to a listener under the
 * tab, with the target appended when non-null, and unregister drops that key. dispatch walks every
 * entry, removes listeners that were collected or are no longer alive, then calls onNotify on each
 * one whose key starts with the dispatch key. The map is a static HashMap without locking, shared
 * by every caller.
 */
package com.business.modulation.sdk.notify;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.util.AndroidUtilsCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 在不同的Activity对象间进行通知
 *
 */
public class Notifier {

    /**
     * Weak values let a registered Activity, View or Fragment be collected without unregistering;
     * registering the same key again replaces the old listener.
     */
    private static final Map<String, WeakReference<NotifyListener>> listeners = new HashMap<>();

    public static void register(String tab, String target, NotifyListener listener) {
        String key = tab;
        if (target != null) {
            key = key + target;
        }
        listeners.put(key, new WeakReference<>(listener));
    }

    public static void unregister(String tab, String target) {
        String key = tab;
        if (target != null) {
            key = key + target;
        }
        listeners.remove(key);
    }

    /**
     * Prefix match example: tab "home" with a null target gives key "home", which reaches entries
     * "home" and "homeList"; target "List" reaches only "homeList".
     */
    public static void dispatch(String tab, String eventType, String target, String name, Bundle data) {
        String key = tab;
        if (target != null) {
            key = key + target;
        }
        Iterator<Map.Entry<String, WeakReference<NotifyListener>>> iterator = new ArrayList<>(listeners.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<NotifyListener>> entry = iterator.next();
            WeakReference<NotifyListener> listenerWeak = listeners.get(entry.getKey());
            if (listenerWeak == null) {
                continue;
            }
            NotifyListener listener = listenerWeak.get();
            if (listener == null || !isListenerAlive(listener)) {
                // The loop walks a snapshot, so the map may change under it without breaking it.
                listeners.remove(entry.getKey());
                continue;
            }

            String mapKey = entry.getKey();
            if (!TextUtils.isEmpty(mapKey) && !TextUtils.isEmpty(key)) {
                if (mapKey.startsWith(key)) {
                    listener.onNotify(eventType, target, name, data);
                }
            }
        }
    }

    /**
     * True only for an Activity that is not finishing, a View whose context is or wraps such an Activity,
     * or a Fragment whose Activity is not finishing; anything else counts as dead and is pruned by
     * dispatch.
     */
    private static boolean isListenerAlive(NotifyListener listener) {
        if (listener != null) {
            if (listener instanceof Activity) {
                return !((Activity) listener).isFinishing();
            }
            if (listener instanceof View) {
                Activity activity = AndroidUtilsCompat.findActivity((View) listener);
                if (activity != null) {
                    return !activity.isFinishing();
                }
            }
            if (listener instanceof Fragment) {
                if (((Fragment) listener).getActivity() != null) {
                    return !(((Fragment) listener).getActivity()).isFinishing();
                }
            }
        }
        return false;
    }
}
