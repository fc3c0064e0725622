/*
 * Callback NotifyCenter invokes with event name, filter, state key, arguments.
 */
package app.notify;

import android.os.Bundle;

/**
 * 通知监听器
 */
public interface NotifyListener {
    void onNotify(String eventName, String filter, String eventKey, Bundle params);
}
