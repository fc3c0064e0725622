package com.melsarix.social.service.trend;

import com.melsarix.social.service.DestroyListener;

/**
 * Sends a like or unlike for a trend item.
 */
public interface TrendLikePresenter extends DestroyListener {
    /**
     * 点赞
     *
     * @param id    点赞专题id
     * @param liked 点赞状态
     */
    void likeTrend(String id, String liked);


}
