/*
 * Callback that StateRegistry invokes with the new state value for a tab.
 */
package com.business.modulation.sdk.notify.state;

public interface StateListener {
    void onStateChanged(int newState);
}
