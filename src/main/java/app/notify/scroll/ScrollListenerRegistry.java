/*
 * Singleton registry that forwards list scroll positions to listeners registered under a combined
 * tag-plus-key string. A dispatch reaches every listener whose combined key contains the
 * dispatched key anywhere, not only as a prefix.
 */
package app.notify.scroll;

import android.text.TextUtils;
import android.widget.AbsListView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ScrollListenerRegistry {

    private Map<String, ScrollListener> listeners = new HashMap<String, ScrollListener>();

    /**
     * The holder class defers creating the instance until the first getInstance call.
     */
    private static class ScrollRegistryHolder {
        private static ScrollListenerRegistry INSTANCE = new ScrollListenerRegistry();
    }

    public static ScrollListenerRegistry getInstance() {
        return ScrollRegistryHolder.INSTANCE;
    }

    private ScrollListenerRegistry() {

    }

    public interface ScrollListener {

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                      int totalItemCount);
    }

    public void register(String tag, String key, ScrollListener scrollListener) {
        // Plain string concatenation, so a null part becomes the text "null"; tag "feed" and key
        // "A" give "feedA".
        String realKey = tag + key;
        // The first registration under a key is kept; later ones are ignored until unregister.
        if (!TextUtils.isEmpty(realKey) && !listeners.containsKey(realKey)) {
            listeners.put(realKey, scrollListener);
        }
    }

    public void unregister(String tag, String key) {
        String realKey = tag + key;
        if (!TextUtils.isEmpty(realKey)) {
            listeners.remove(realKey);
        }
    }

    public void dispatchScroll(String key, AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        if (listeners.size() > 0) {
            // Iterating a copy of the keys lets a listener unregister itself from inside onScroll.
            Set<String> keys = new HashSet<String>(listeners.keySet());
            for (String listenerKey : keys) {
                // key must be non-null; dispatching "A" reaches "feedA" and "Atop" alike.
                if (!TextUtils.isEmpty(listenerKey) && listenerKey.contains(key)) {
                    ScrollListener listener = listeners.get(listenerKey);
                    if (listener != null) {
                        listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
            }
        }
    }

}
