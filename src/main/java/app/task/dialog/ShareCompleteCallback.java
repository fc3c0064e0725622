/*
 * Declares a single no-argument callback for signalling that a share has finished.
 */
package app.task.dialog;

/**
 * <p>分享完成回调</p>
 */

public interface ShareCompleteCallback {
    void onShareComplete();
}
