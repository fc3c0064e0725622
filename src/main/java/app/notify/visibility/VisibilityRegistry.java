/*
 * Singleton that forwards a visibility value to listeners registered under a tag-plus-key string,
 * matching every stored key that contains the dispatched key. Listeners are held weakly and
 * checked with isListenerAlive at both registration and dispatch, so a finishing screen is not
 * called and its entry can be replaced.
 */
package app.notify.visibility;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that keeps listeners weakly. Dead entries are skipped but never removed, so they stay
 * until unregistered or replaced by a new registration.
 */
public class VisibilityRegistry {

    private Map<String, WeakReference<VisibilityListener>> listeners = new HashMap<>();

    /**
     * The holder class creates the instance lazily on the first getInstance call.
     */
    private static class VisibilityRegistryHolder {
        private static VisibilityRegistry INSTANCE = new VisibilityRegistry();
    }

    public static VisibilityRegistry getInstance() {
        return VisibilityRegistryHolder.INSTANCE;
    }

    private VisibilityRegistry() {

    }

    public void register(String tag, String key, VisibilityListener visibilityListener) {
        // The key is appended only when non-empty, so tag "home" with a null key stores under
        // "home", while a null tag with key "x" becomes "nullx".
        if (!TextUtils.isEmpty(key)) {
            tag = tag + key;
        }
        // The first registration wins while its listener is still alive; an entry whose referent has
        // been collected or is no longer alive is replaced.
        if (!TextUtils.isEmpty(tag)) {
            WeakReference<VisibilityListener> existing = listeners.get(tag);
            if (existing == null || !isListenerAlive(existing.get())) {
                listeners.put(tag, new WeakReference<>(visibilityListener));
            }
        }
    }

    public void unregister(String tag, String key) {
        if (!TextUtils.isEmpty(key)) {
            tag = tag + key;
        }
        // Removing an absent key has no effect, so unregister may be called more than once.
        if (!TextUtils.isEmpty(tag) && listeners.containsKey(tag)) {
            listeners.remove(tag);
        }
    }

    public void dispatchVisibility(String key, int visibility) {
        if (listeners.size() > 0) {
            // This is the live key set, so a callback must not register or unregister on this
            // registry while a dispatch runs.
            Set<String> keys = listeners.keySet();
            for (String tag : keys) {
                // key must be non-null; dispatching "bar" reaches both "homebar" and "barTop".
                if (!TextUtils.isEmpty(tag) && tag.contains(key)) {
                    WeakReference<VisibilityListener> listenerWR = listeners.get(tag);
                    if (listenerWR != null) {
                        VisibilityListener listener = listenerWR.get();
                        if (isListenerAlive(listener)) {
                            listener.onVisibilityChanged(visibility);
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断监听器是否存活
     */
    private static boolean isListenerAlive(VisibilityListener listener) {
        if (listener != null) {
            // Any listener that is not an Activity, a View in an Activity context or an attached
            // Fragment is treated as dead: dispatch skips it and a new registration replaces it.
            if (listener instanceof Activity) {
                return !((Activity) listener).isFinishing();
            }
            if (listener instanceof View) {
                View view = (View) listener;
                if (view.getContext() != null && view.getContext() instanceof Activity) {
                    return !((Activity) view.getContext()).isFinishing();
                }
            }
            if (listener instanceof Fragment) {
                Fragment fragment = (Fragment) listener;
                if (fragment.getActivity() != null) {
                    return !fragment.getActivity().isFinishing();
                }
            }
        }
        return false;
    }
}
