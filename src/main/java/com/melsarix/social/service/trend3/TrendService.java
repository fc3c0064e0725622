/*
 * Contract for loading trend pages by action, with cancellation through the destroy hook.
 */
package com.melsarix.social.service.trend3;

import com.melsarix.social.service.DestroyListener;

public interface TrendService extends DestroyListener {
    void loadTrends(String action);
    void loadTrendsPage(String action, String next);
}
