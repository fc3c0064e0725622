/*
 * Callbacks a screen implements so a presenter can show a loaded trend, open a reply dialog,
 * handle the user's own comment, show a newly posted comment and confirm a like.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;

public interface CommentDetailView extends BaseView {
    void showTrendDetail(TrendBean trend);

    void showReplyDialog(String projectId, String entity, String commentId, String nickname);

    void showOwnComment(String projectId, String commentId);

    void showComment(TrendCommentBean comment);

    void showLikeSuccess();
}
