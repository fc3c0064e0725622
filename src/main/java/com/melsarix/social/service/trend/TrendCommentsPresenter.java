package com.melsarix.social.service.trend;

import com.melsarix.social.service.ServiceLifecycle;

/**
 * Comments in trend
 */
public interface TrendCommentsPresenter extends ServiceLifecycle {
    /**
     * 加载评论信息
     *
     * @param trendId trend id 信息
     */
    void loadComments(String trendId, String updateId);
}
