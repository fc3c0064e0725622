package com.melsarix.library.las.listener;

/**
 * Outcome of a ShareManager.shareWeb or shareImage call: success, failure or cancel, plus
 * warnings about problems that did not stop the share.
 */
public abstract class ShareCallback {

    public abstract void onSuccess();

    public abstract void onFailure(Exception e);

    public abstract void onWarning(int code);

    public abstract void onCancel();
}
