/*
 * Loads comments for an id and type, with DestroyListener teardown.
 */
package com.melsarix.social.service.trend;

import com.melsarix.social.service.DestroyListener;

public interface TrendCommentPresenter extends DestroyListener {
    void loadTrendComments(String id, String type);
}
