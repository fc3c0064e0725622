package com.melsarix.library.las.listener;

/**
 * Outcome of one share started through ShareManager: completed, failed or cancelled, plus
 * warnings about problems that did not stop the share.
 */
public abstract class BaseShareListener {

    public abstract void onComplete();

    public abstract void onError(Exception error);

    public abstract void onWarning(int code);

    public abstract void onCancel();
}
