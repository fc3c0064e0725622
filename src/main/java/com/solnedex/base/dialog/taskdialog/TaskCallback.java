/*
 * Declares onAction, a callback that takes no arguments and returns nothing.
 */
package com.solnedex.base.dialog.taskdialog;

public interface TaskCallback {
    void onAction();
}
