/*
 * Singleton that keeps list scroll listeners under a tab-plus-target key and forwards AbsListView
 * scroll positions to them. Unlike Notifier it holds strong references and does no liveness check,
 * so a listener stays until removeListener is called with the same tab and target.
 */
package com.business.modulation.sdk.notify.listview;

import android.text.TextUtils;
import android.widget.AbsListView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * ScrollListenerRegistry
 *
 */
public class ScrollListenerRegistry {

    private ScrollListenerRegistry () { }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees it is created once.
     */
    private static class Holder {
        private static ScrollListenerRegistry instance = new ScrollListenerRegistry();
    }

    public static ScrollListenerRegistry getInstance() {
        return Holder.instance;
    }

    // key = tab + target
    private Map<String, OnScrollListener> listeners = new HashMap<>();

    /**
     * The first listener for a key wins; later adds under the same key are ignored rather than
     * replacing it, unlike Notifier.register.
     */
    public void addListener(String tab, String target, OnScrollListener listener) {
        String key = tab + target;
        if (!TextUtils.isEmpty(key) && !listeners.containsKey(key)) {
            listeners.put(key, listener);
        }
    }

    public void removeListener(String tab, String target) {
        String key = tab + target;
        if (!TextUtils.isEmpty(key)) {
            listeners.remove(key);
        }
    }

    public void dispatchScroll(String tab, AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listeners.size() > 0) {
            for (String key : new HashSet<>(listeners.keySet())) {
                // Matching is by substring, not prefix: tab "list" also reaches a key such as
                // "mylistA".
                if (!TextUtils.isEmpty(key) && key.contains(tab)) {
                    OnScrollListener listener = listeners.get(key);
                    if (listener != null) {
                        listener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
            }
        }
    }

    public interface OnScrollListener {
        void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
