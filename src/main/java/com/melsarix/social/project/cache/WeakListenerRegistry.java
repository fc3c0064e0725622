/*
 * Process-wide singleton that maps string keys to listeners held through WeakReference, so
 * registering a listener does not keep it alive. Listener is an empty marker interface.
 */
package com.melsarix.social.project.cache;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakListenerRegistry {
    private static WeakListenerRegistry instance;
    /**
     * One entry per key: registering an existing key replaces the earlier listener.
     */
    private Map<String, WeakReference<Listener>> listeners = new HashMap<>();

    private WeakListenerRegistry() {
    }

    public static WeakListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (WeakListenerRegistry.class) {
                if (instance == null) {
                    instance = new WeakListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void register(String key, Listener listener) {
        // An empty or null key, or a null listener, is ignored without notice.
        if (!TextUtils.isEmpty(key) && listener != null) {
            listeners.put(key, new WeakReference<>(listener));
        }
    }

    public void clear() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public interface Listener {
    }
}
