/*
 * Creates a single process-wide instance on first use, holding a task map, a handler and a
 * listener. It offers removal of one task by id and a teardown that clears all three and drops the
 * instance.
 */
package com.melsarix.social.util;

import android.os.Handler;
import android.text.TextUtils;

import java.util.Map;

public class TimerUtil {
    private static TimerUtil instance;

    private TimerUtil() {
    }

    public static TimerUtil getInstance() {
        // The second null test inside the lock stops two threads that both passed the first test
        // from each creating an instance.
        if (instance == null) {
            synchronized (TimerUtil.class) {
                if (instance == null) {
                    instance = new TimerUtil();
                }
            }
        }
        return instance;
    }

    public interface TimerListener {

    }
    private Map<String, Object> tasks;
    private TimerHandler handler;
    private TimerListener listener;

    public void removeTask(String orderId) {
        // Empty ids are ignored, and so is a missing or empty map.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (null == tasks || tasks.isEmpty()) {
            return;
        }
        tasks.remove(orderId);
    }

    private class TimerHandler extends Handler {
    }

    /**
     * this method will do final work<br>
     * <b>notice</b> if this method called.the instance of this class will be never be
     * used again.
     */
    public void release() {
        Logger.log("------>>>TimerUtil--release");
        if (null != handler) {
            // Pending messages with what codes 11 to 14 are dropped before the handler reference
            // is cleared.
            handler.removeMessages(11);
            handler.removeMessages(12);
            handler.removeMessages(13);
            handler.removeMessages(14);
            handler = null;
        }
        if (null != tasks) {
            tasks.clear();
            tasks = null;
        }
        if (listener != null) {
            listener = null;
        }
        // Clearing the static field makes the next getInstance build a new object with empty
        // state; references held elsewhere still point at the released one.
        instance = null;
    }

}
