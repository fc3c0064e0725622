/*
 * Callbacks CommentMessagePresenter uses to update its screen: trend pages with their refresh or
 * loadMore tag, switching to the reply or comment-detail flows, posted and loaded comments, and
 * stopping the refresh.
 */
package com.melsarix.social.interaction.trend;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface TrendCommentListView extends InteractionView {
    void showTrends(List<TrendBean> trends, String type);

    void showReplyResult(String uuid, String commentId);

    void showCommentDetail(String uuid, String type, String trendUuid, String commentId);

    void onCommentPosted(TrendCommentBean TrendCommentBean);

    void showEmpty();

    void stopRefresh();

    void onCommentsLoaded(List<TrendCommentBean> commentBeens);
}
