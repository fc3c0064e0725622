/*
 * Keeps one process-wide map from a string id to a weakly held LifecycleListener and forwards
 * resume, pause, destroy and card events to the listener registered under the given id. Callers
 * register once and then drive events by id. The registry never keeps a listener alive, so a
 * collected listener stops receiving events while its entry stays until unregister.
 */
package com.lantanor.template.sdk.lifecycle;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LifecycleRegistry {
    private static LifecycleRegistry instance;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops a thread
     * that waited on the lock from building another instance.
     */
    public static LifecycleRegistry getInstance() {
        if (instance == null) {
            synchronized (LifecycleRegistry.class) {
                if (instance == null) {
                    instance = new LifecycleRegistry();
                }
            }
        }

        return instance;
    }

    private Map<String, WeakReference<LifecycleListener>> listeners = new HashMap<>();

    private LifecycleRegistry() {

    }

    /**
     * A null or empty id, or a null listener, is ignored; registering again under the same id
     * replaces the earlier listener.
     */
    public void register(String id, LifecycleListener listener) {
        if (!TextUtils.isEmpty(id) && listener != null) {
            listeners.put(id, new WeakReference<>(listener));
        }
    }

    public void unregister(String id) {
        if (!TextUtils.isEmpty(id)) {
            listeners.remove(id);
        }
    }

    public void resume(String id) {
        LifecycleListener listener = findListener(id);
        if (listener != null) {
            listener.onResume();
        }
    }

    public void pause(String id) {
        LifecycleListener listener = findListener(id);
        if (listener != null) {
            listener.onPause();
        }
    }

    public void destroy(String id) {
        LifecycleListener listener = findListener(id);
        if (listener != null) {
            listener.onDestroy();
        }

    }

    public void cardResume(String id) {
        LifecycleListener listener = findListener(id);
        if (listener != null) {
            listener.onCardResume();
        }
    }

    public void cardPause(String id) {
        LifecycleListener listener = findListener(id);
        if (listener != null) {
            listener.onCardPause();
        }
    }

    /**
     * Returns null for an empty id, an unknown id or a listener already cleared by garbage
     * collection, which makes every dispatch method a no-op in those cases.
     */
    private LifecycleListener findListener(String id) {
        if (!TextUtils.isEmpty(id)) {
            WeakReference<LifecycleListener> ref = listeners.get(id);
            if (ref != null) {
                LifecycleListener listener = ref.get();
                if (listener != null) {
                    return listener;
                }
            }
        }

        return null;
    }
}
