/*
 * Screen callbacks for trend comments: adding one comment, showing a list, opening reply or delete
 * dialogs, the empty state and ending a load.
 */
package com.melsarix.social.interaction.trend.detail.comment;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TrendCommentView extends BaseView {

    void appendComment(TrendCommentBean comment);

    void showComments(List<TrendCommentBean> comments);

    void showReplyDialog(String commentUuid, String nickname);

    void showDeleteDialog(String replyUuid);

    void showEmpty();

    void finishLoading();
}
