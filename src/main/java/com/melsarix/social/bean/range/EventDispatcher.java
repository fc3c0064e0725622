/*
 * Reports the event ids it handles and dispatches one id with arguments.
 */
package com.melsarix.social.bean.range;

/**
 * EventDispatcher
 */
public interface EventDispatcher {
    int[] getIds();

    void dispatch(int id, Object... params);
}
