/*
 * Presenter contract for a trend's comments. The trend uuid is set first, then comments are
 * loaded, replied to, posted or deleted, and the current user is looked up for ownership checks.
 */
package com.melsarix.social.interaction.trend.detail.comment;

import com.melsarix.social.interaction.Presenter;

public interface TrendCommentPresenter extends Presenter {

    void setTrendUuid(String uuid);

    void loadComments(String commentsUuid);

    void replyComment(String userUuid, String commentUuid, String replyCommentUuid);

    void loadCurrentUser();

    void prepareReply(String commentUuid, String currentUserUuid);

    void postComment(String commentUuid, String comments, String currentUserUuid);

    void deleteComment(String commentUuid);
}
