/*
 * Forwards scroll and scroll-state events for a tab to Notifier listeners, sharing one throttle so
 * at most one event of either kind passes per 100 ms across all tabs.
 */
package com.business.modulation.sdk.notify.scroll;

import android.os.Bundle;
import android.os.SystemClock;

import com.business.modulation.sdk.notify.Notifier;

public class ScrollEventReporter {

    private static long lastEventTime;

    /**
     * 上报滚动变化事件的通知
     */
    public static void reportScrollChanged(String tab) {
        if (shouldThrottle()) {
            return;
        }
        Notifier.dispatch(tab, "method_call_on_scroll_changed", null, null, new Bundle());
    }

    /**
     * 上报滚动状态改变事件的通知
     */
    public static void reportScrollStateChanged(String tab) {
        if (shouldThrottle()) {
            return;
        }
        Notifier.dispatch(tab, "method_call_on_scroll_state_changed", null, null, new Bundle());
    }

    /**
     * Compares uptime with the last event that passed: calls at 1000 then 1050 drop the second and
     * leave lastEventTime at 1000, so a call at 1100 passes.
     */
    private static boolean shouldThrottle() {
        long now = SystemClock.uptimeMillis();
        if (Math.abs(now - lastEventTime) < 100) {
            return true;
        }
        lastEventTime = now;
        return false;
    }
}
