/*
 * Callbacks a comment-message list screen implements: show trends for an action, show comments,
 * open reply or own-comment handling, show a posted comment, confirm likes and stop refreshing.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TrendListView extends BaseView {
    void showTrends(List<TrendBean> trends, String action);

    void showComments(List<TrendCommentBean> comment);

    void showReplyDialog(String projectId, String entity, String commentId, String nickname);

    void showOwnComment(String projectId, String commentId);

    void showComment(TrendCommentBean comment);

    void showLikeSuccess();

    void hideRefresh();

}
