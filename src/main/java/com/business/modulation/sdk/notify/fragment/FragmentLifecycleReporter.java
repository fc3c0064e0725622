/*
 * Records each tab's fragment lifecycle state and broadcasts the change twice: first through
 * Notifier.dispatch with a fixed event type and an empty Bundle, then to the FragmentObserverHub
 * observers. Each report stores the state before notifying, so a listener calling getState inside
 * its callback already sees the new value.
 */
package com.business.modulation.sdk.notify.fragment;

import android.os.Bundle;

import com.business.modulation.sdk.notify.Notifier;

import java.util.HashMap;
import java.util.Map;

public class FragmentLifecycleReporter {
    /**
     * State codes per tab: 1 after enter, 2 after leave, 3 after destroy; getState returns null
     * for a tab never reported.
     */
    private static final Map<String, Integer> fragmentStates = new HashMap<>();

    public static void reportEnter(String tab) {
        fragmentStates.put(tab, 1);
        Notifier.dispatch(tab, "method_call_on_fragment_enter", null, null, new Bundle());
        // 调用观察者列表
        FragmentObserverHub.dispatchEnter(tab);
    }

    public static void reportLeave(String tab) {
        fragmentStates.put(tab, 2);
        Notifier.dispatch(tab, "method_call_on_fragment_leave", null, null, new Bundle());
        // 调用观察者列表
        FragmentObserverHub.dispatchLeave(tab);
    }

    public static void reportDestroy(String tab) {
        fragmentStates.put(tab, 3);
        Notifier.dispatch(tab, "method_call_on_fragment_destory", null, null, new Bundle());
        // 调用观察者列表
        FragmentObserverHub.dispatchDestroy(tab);
    }

    public static Integer getState(String tab) {
        return fragmentStates.get(tab);
    }
}
