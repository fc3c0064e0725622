/*
 * Contract for passing an int token with any number of values, and for returning an int array.
 */
package com.melsarix.social.bean.support;

public interface ValueDispatcher {
    void dispatch(int token, Object... values);

    int[] getValues();
}
