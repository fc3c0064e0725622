/*
 * Routes lifecycle events to card listeners, looking each one up by a string id through one
 * process-wide instance. A card registers under its id and each notify call finds that listener
 * and calls the matching method. Listeners are held weakly, so a collected listener just stops
 * getting events and its entry stays in the map until unregister removes it.
 */
package app.card.lifecycle;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CardLifecycleManager {

    private static CardLifecycleManager instance = null;

    private CardLifecycleManager() {}

    /**
     * Double-checked locking creates the instance only once, even when several threads call this
     * at the same time.
     */
    public static CardLifecycleManager getInstance() {
        if (instance == null) {
            synchronized (CardLifecycleManager.class) {
                if (instance == null) {
                    instance = new CardLifecycleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by card id. Registering again with the same id replaces the earlier listener.
     */
    private Map<String, WeakReference<CardLifecycleListener>> listeners = new HashMap<>();

    /**
     * Returns null for an empty id, an unknown id, or a listener that has already been
     * garbage-collected, and the notify methods then do nothing.
     */
    private CardLifecycleListener findListener(String uniqueId) {
        WeakReference<CardLifecycleListener> listenerWeakReference = null;
        if (!TextUtils.isEmpty(uniqueId)) {
            listenerWeakReference = listeners.get(uniqueId);
            if (listenerWeakReference != null) {
                return listenerWeakReference.get();
            }
        }
        return null;
    }

    public void notifyCardResume(String uniqueId) {
        CardLifecycleListener listener = findListener(uniqueId);
        if (listener != null) {
            listener.onCardResume();
        }
    }

    public void notifyDestroy(String uniqueId) {
        CardLifecycleListener listener = findListener(uniqueId);
        if (listener != null) {
            listener.onDestroy();
        }
    }

    public void notifyPause(String uniqueId) {
        CardLifecycleListener listener = findListener(uniqueId);
        if (listener != null) {
            listener.onPause();
        }
    }

    public void notifyResume(String uniqueId) {
        CardLifecycleListener listener = findListener(uniqueId);
        if (listener != null) {
            listener.onResume();
        }
    }

    public void unregister(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            listeners.remove(uniqueId);
        }
    }

    /**
     * An empty id or a null listener is ignored silently. Only a weak reference is kept, so the
     * caller must keep its own strong reference for events to arrive.
     */
    public void register(String uniqueId, CardLifecycleListener listener) {
        if (!TextUtils.isEmpty(uniqueId) && listener != null) {
            listeners.put(uniqueId, new WeakReference<>(listener));
        }
    }

    public void notifyCardPause(String uniqueId) {
        CardLifecycleListener listener = findListener(uniqueId);
        if (listener != null) {
            listener.onCardPause();
        }
    }
}
