/*
 * Callback pair for a countdown: the remaining count on each tick, then one finish.
 */
package com.melsarix.social.service.countdown;

public interface CountdownListener {
    void onTick(long countdownTime);

    void onFinish();
}
