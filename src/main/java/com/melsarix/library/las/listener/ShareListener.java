package com.melsarix.library.las.listener;

/**
 * A BaseShareListener that ignores warnings, for callers interested only in the outcome.
 */
public abstract class ShareListener extends BaseShareListener {

    @Override
    public void onWarning(int code) {
    }
}
