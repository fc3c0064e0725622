package com.melsarix.social.service.trend;

import com.melsarix.social.service.ServiceLifecycle;

/**
 * 查看trend详情
 */
public interface TrendDetailPresenter extends ServiceLifecycle {
    /**
     * 加载trend详情
     */
    void loadTrendDetail(String id, String updateId);
}
