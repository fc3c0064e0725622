/*
 * Contract for starting a per-second countdown that is stopped through the destroy hook.
 */
package com.melsarix.social.service.countdown;

import com.melsarix.social.service.DestroyListener;

/**
 * 持续刷新时间的计时器
 */

public interface CountdownService extends DestroyListener {

    void startCountdown(long count, boolean saveTime);
}
