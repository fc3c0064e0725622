/*
 * Keeps one shared registry of back-press listeners, keyed by page, and sends a back event either
 * to one page or to every registered page. Listeners are held through weak references, so an entry
 * does not keep its page alive, but entries leave the map only through unregister. Callers must
 * register and dispatch with the same key: the activity name alone, or the activity name followed
 * by the fragment name.
 */
package com.business.modulation.sdk.view.back;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BackPressManager {
    /**
     * Maps a key to a weakly held listener; a second register with the same key replaces the
     * earlier listener.
     */
    private Map<String, WeakReference<OnBackClickListener>> callbacks = new HashMap<>();

    /**
     * 单例模式
     */
    private static class InstanceHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        private static BackPressManager INSTANCE = new BackPressManager();
    }

    private BackPressManager() {
        // 私有，防止外部实例化
    }

    public static BackPressManager getInstance() {
        // 获取对象时，内部类进行创建
        return InstanceHolder.INSTANCE;
    }

    /**
     * 将监听器注册到manager
     */
    public void register(String activityName, String fragmentName, OnBackClickListener listener) {
        // Example: activity "Main" with fragment "Feed" gives key "MainFeed"; a null or empty
        // fragment gives just "Main".
        String keyUsed = activityName;
        if (!TextUtils.isEmpty(fragmentName)) {
            keyUsed = activityName + fragmentName;
        }

        callbacks.put(keyUsed, new WeakReference(listener));
    }


    public void unregister(String activityName, String fragmentName) {
        String keyUsed = activityName;
        if (!TextUtils.isEmpty(fragmentName)) {
            keyUsed = activityName + fragmentName;
        }

        // keyUsed is null only when activityName is null and fragmentName is empty; that case is
        // skipped.
        if (null != keyUsed) {
            callbacks.remove(keyUsed);
        }
    }

    /**
     * 触发某个页面的回退操作
     */
    public boolean dispatchBack(String key) {

        int size = callbacks.size();
        if (size <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // The key must match the concatenated form used at registration; a lookup miss returns
        // false.
        WeakReference<OnBackClickListener> value = callbacks.get(key);
        if (null == value) {
            return false;
        }

        OnBackClickListener listener = value.get();

        // A cleared reference, or a listener whose host activity is finishing, counts as not
        // handled.
        if (null == listener || !isListenerAlive(listener)) {
            return false;
        }

        return listener.onClickBack();
    }

    /**
     * 触发注册了监听器的所有页面的回退接口
     */
    public boolean dispatchBackAll() {
        int size = callbacks.size();
        if (size <= 0) {
            return false;
        }

        // Every live listener is called, and the result stays true once any listener returns true;
        // e.g. returns false, true, false give true.
        boolean result = false;

        Set<String> keys = callbacks.keySet();

        for (String key : keys) {
            WeakReference<OnBackClickListener> value = callbacks.get(key);
            if (null == value) {
                continue;
            }

            OnBackClickListener listener = value.get();
            if (!isListenerAlive(listener)) {
                continue;
            }

            if (null == listener) {
                continue;
            }

            boolean ret = listener.onClickBack();
            if (false == result) {
                result = ret;
            }
        }

        return result;
    }

    /**
     * Returns false only when the listener's activity is finishing, whether found directly,
     * through a View's context or through a Fragment's host activity; null and every other case
     * count as alive.
     */
    private static boolean isListenerAlive(OnBackClickListener listener) {
        if (null == listener) {
            return true;
        }

        if (listener instanceof Activity) {
            return !((Activity) listener).isFinishing();
        }

        if (listener instanceof View) {
            Context context = ((View) listener).getContext();
            if (null != context && context instanceof Activity) {
                return !((Activity) context).isFinishing();
            }
        }

        if (listener instanceof Fragment) {
            FragmentActivity fa = ((Fragment) listener).getActivity();
            if (null != fa) {
                return !fa.isFinishing();
            }
        }

        return true;
    }
}
