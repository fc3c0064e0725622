/*
 * Routes back-button presses to registered listeners. A single shared instance maps a key,
 * optionally followed by a subkey, to a weakly held listener. Dispatch either asks the one
 * listener under a key or asks every listener. A listener is skipped when its own Activity, its
 * View's Activity or its Fragment's Activity is finishing. The plain HashMap is read and written
 * with no locking.
 */
package com.business.modulation.sdk.view.clickback;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 界面点击返回事件管理器
 */
public class ClickBackManager {
    /**
     * Weak references let listeners be collected without unregistering; the emptied entry stays in
     * the map until unregister removes it.
     */
    private Map<String, WeakReference<ClickBackListener>> listeners = new HashMap<>();

    private ClickBackManager() {

    }

    /**
     * The nested holder class creates the instance the first time getInstance is called.
     */
    private static class InstanceHolder {
        private static ClickBackManager instance = new ClickBackManager();
    }

    public static ClickBackManager getInstance() {
        return ClickBackManager.InstanceHolder.instance;
    }

    /**
     * The map key is key joined directly to subkey, so "home" and "tab1" give "hometab1".
     * Registering again under the same combined key replaces the earlier listener.
     */
    public void register(String key, String subkey, ClickBackListener listener) {
        if (!TextUtils.isEmpty(subkey)) {
            key += subkey;
        }
        listeners.put(key, new WeakReference<>(listener));
    }

    public void unregister(String key, String subkey) {
        if (!TextUtils.isEmpty(subkey)) {
            key += subkey;
        }
        if (key != null) {
            listeners.remove(key);
        }
    }

    /**
     * 分发返回按钮点击事件
     * @return 拦截到点击事件返回true，否则false
     */
    public boolean dispatchBack(String key) {
        // An empty map or an empty key leaves nothing to ask, so the press is reported as not
        // intercepted.
        if (listeners.size() <= 0 || TextUtils.isEmpty(key)) {
            return false;
        }

        WeakReference<ClickBackListener> listener = listeners.get(key);
        if (listener != null) {
            ClickBackListener callback = listener.get();
            if (callback != null && isAlive(callback)) {
                return callback.onClickBack();
            }
        }
        return false;
    }

    /**
     * 分发返回按钮点击事件（此方法用于Activity 全部分发）
     * @return 拦截到点击事件返回true，否则false
     */
    public boolean dispatchBackAll() {
        if (listeners.size() <= 0) {
            return false;
        }

        // Every live listener is called, even after one returns true, and the result is true if
        // any of them did.
        boolean ret = false;
        for (String key : listeners.keySet()) {
            WeakReference<ClickBackListener> listener = listeners.get(key);
            if (listener != null) {
                ClickBackListener callback = listener.get();
                if (isAlive(callback) && callback != null && callback.onClickBack()) {
                    ret = true;
                }
            }
        }

        return ret;
    }

    /**
     * Returns true for null and for any type other than Activity, View or Fragment. It also
     * returns true when a View's context is not an Activity or when a Fragment has no Activity.
     */
    private static boolean isAlive(ClickBackListener object) {
        if (object != null) {
            if (object instanceof Activity) {
                return !(((Activity) object).isFinishing());
            }
            if (object instanceof View) {
                View view = (View) object;
                if (view.getContext() != null && view.getContext() instanceof Activity) {
                    return !(((Activity) view.getContext()).isFinishing());
                }
            }
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                if (fragment.getActivity() != null) {
                    return !(fragment.getActivity().isFinishing());
                }
            }
        }
        return true;
    }
}
