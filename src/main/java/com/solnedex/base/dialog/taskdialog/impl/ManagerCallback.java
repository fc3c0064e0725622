/*
 * Lifecycle hooks every task manager receives: data updates, countdown ticks, showing, dismissing
 * and teardown.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;

public interface ManagerCallback {
    void onUpdate(TaskBaseInfo config);

    void onCountDown(boolean isFastigium, long second);

    void show();

    void dismiss();

    void onDestroy();
}
