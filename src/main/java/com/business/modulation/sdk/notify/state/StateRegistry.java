/*
 * Singleton registry that weakly holds StateListener instances under a tab key, with the target
 * appended only when non-empty, and pushes integer state changes to every listener whose key
 * contains the dispatched tab. Listeners are only called while alive, but unlike Notifier, dead or
 * collected entries are never removed here; they stay in the map until unregister.
 */
package com.business.modulation.sdk.notify.state;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.util.AndroidUtilsCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StateRegistry {

    private StateRegistry() { }

    private static class Holder {
        private static StateRegistry instance = new StateRegistry();
    }

    public static StateRegistry getInstance() {
        return Holder.instance;
    }

    // key = tab + target (target only when not empty)
    private Map<String, WeakReference<StateListener>> listeners = new HashMap<>();

    /**
     * Registration is first-wins: a second listener for the same key is ignored. Tab "feed" with
     * target "" or null yields key "feed", the same as registering with no target.
     */
    public void register(String tab, String target, StateListener listener) {
        String key = tab;
        if (!TextUtils.isEmpty(target)) {
            key += target;
        }
        if (!TextUtils.isEmpty(key) && !listeners.containsKey(key)) {
            listeners.put(key, new WeakReference<>(listener));
        }
    }

    public void unregister(String tab, String target) {
        String key = tab;
        if (!TextUtils.isEmpty(target)) {
            key += target;
        }
        if (!TextUtils.isEmpty(key) && listeners.containsKey(key)) {
            listeners.remove(key);
        }
    }

    /**
     * Substring matching means tab "feed" also reaches keys like "newsfeedTop"; a cleared weak
     * reference yields null, which isListenerAlive rejects.
     */
    public void dispatchState(String tab, int newState) {
        if (listeners.size() > 0) {
            for (String key : new ArrayList<>(listeners.keySet())) {
                if (!TextUtils.isEmpty(key) && key.contains(tab)) {
                    WeakReference<StateListener> listenerWeak = listeners.get(key);
                    if (listenerWeak != null) {
                        StateListener listener = listenerWeak.get();
                        if (isListenerAlive(listener)) {
                            listener.onStateChanged(newState);
                        }
                    }
                }
            }
        }
    }

    /**
     * Alive means an Activity, a View whose context is or wraps an Activity, or a Fragment attached to an
     * Activity, each not finishing; every other listener type returns false and so never receives
     * onStateChanged.
     */
    private static boolean isListenerAlive(StateListener listener) {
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
