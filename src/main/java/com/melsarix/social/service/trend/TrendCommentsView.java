/*
 * Callbacks through which a comments screen receives a trend's comment list or the text of a load
 * failure.
 */
package com.melsarix.social.service.trend;

import com.melsarix.social.bean.trend.TrendCommentBean;

import java.util.List;

public interface TrendCommentsView {
    /**
     * 展示评论信息
     */
    void showComments(List<TrendCommentBean> commentBeans);
    /**
     * 展示加载评论失败的消息
     *
     * @param err 错误信息
     */
    void showCommentsError(String err);
}
