/*
 * Fans enter, leave and destroy events for a screen key out to every callback in one static set,
 * skipping null entries.
 */
package app.notify.fragment;

import java.util.HashSet;
import java.util.Set;

public class FragmentLifecycleNotifier {
    /**
     * A HashSet holds each callback instance once and gives no call order between callbacks.
     */
    private static final Set<FragmentLifecycleCallback> callbacks = new HashSet<>();

    public interface FragmentLifecycleCallback {
        void onEnter(String key);

        void onLeave(String key);

        void onDestroy(String key);
    }

    public static void dispatchEnter(String key) {
        // The set is iterated directly, so a callback must not add or remove callbacks during a
        // dispatch.
        for (FragmentLifecycleCallback callback : callbacks) {
            if (callback != null) {
                callback.onEnter(key);
            }
        }
    }

    public static void dispatchLeave(String key) {
        for (FragmentLifecycleCallback callback : callbacks) {
            if (callback != null) {
                callback.onLeave(key);
            }
        }
    }

    public static void dispatchDestroy(String key) {
        for (FragmentLifecycleCallback callback : callbacks) {
            if (callback != null) {
                callback.onDestroy(key);
            }
        }
    }
}
