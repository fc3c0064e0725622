/*
 * Sends scroll events through NotifyCenter, dropping any that arrive within 100 ms of the last
 * event sent.
 */
package app.notify.scrollevent;

import android.os.Bundle;
import android.os.SystemClock;

import app.notify.NotifyCenter;

public class ScrollEventSender {
    /**
     * Shared by both senders, so a scroll-changed event also suppresses a state-changed event just
     * after it.
     */
    private static long lastEventTime;

    public static void sendScrollChanged(String tag) {
        if (isThrottled()) return;
        NotifyCenter.dispatch(tag, "method_call_on_scroll_changed", null, null, new Bundle());
    }

    public static void sendScrollStateChanged(String tag) {
        if (isThrottled()) return;
        NotifyCenter.dispatch(tag, "method_call_on_scroll_state_changed", null, null, new Bundle());
    }

    // 距上次发送不足100ms的事件被忽略
    private static boolean isThrottled() {
        long now = SystemClock.uptimeMillis();
        // Dropped events leave the timestamp unchanged: sends at 1000 ms and 1100 ms pass, while
        // one at 1050 ms is dropped.
        if (Math.abs(now - lastEventTime) < 100) {
            return true;
        } else {
            lastEventTime = now;
            return false;
        }
    }
}
