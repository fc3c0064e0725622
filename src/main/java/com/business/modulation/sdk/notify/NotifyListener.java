/*
 * Callback that Notifier invokes with an event type, target, name and extra Bundle.
 */
package com.business.modulation.sdk.notify;

import android.os.Bundle;

/**
 * 通知监听器
 *
 */
public interface NotifyListener {
    void onNotify(String eventType, String target, String name, Bundle data);
}
