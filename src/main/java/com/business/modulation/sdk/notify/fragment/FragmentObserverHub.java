/*
 * Holds a static set of FragmentObserver instances and forwards enter, leave and destroy events
 * for a tab to each of them, skipping null entries. FragmentLifecycleReporter calls these after
 * its own Notifier dispatch.
 */
package com.business.modulation.sdk.notify.fragment;

import java.util.HashSet;
import java.util.Set;

public class FragmentObserverHub {

    public interface FragmentObserver {
        void onEnter(String tab);
        void onLeave(String tab);
        void onDestroy(String tab);
    }

    /**
     * A HashSet, so an observer object is held at most once and the order of calls is unspecified.
     */
    private static final Set<FragmentObserver> observers = new HashSet<>();

    public static void dispatchEnter(String tab) {
        for (FragmentObserver observer : observers) {
            if (observer != null) {
                observer.onEnter(tab);
            }
        }
    }

    public static void dispatchLeave(String tab) {
        for (FragmentObserver observer : observers) {
            if (observer != null) {
                observer.onLeave(tab);
            }
        }
    }

    public static void dispatchDestroy(String tab) {
        for (FragmentObserver observer : observers) {
            if (observer != null) {
                observer.onDestroy(tab);
            }
        }
    }
}
