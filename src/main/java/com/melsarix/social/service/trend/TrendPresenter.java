/*
 * Loads the unread count and trend list pages, with DestroyListener teardown.
 */
package com.melsarix.social.service.trend;

import com.melsarix.social.service.DestroyListener;

public interface TrendPresenter extends DestroyListener {
    void loadUnreadNumber();

    void loadTrendList(String action);
}
