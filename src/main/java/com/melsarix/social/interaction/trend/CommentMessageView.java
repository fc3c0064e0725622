/*
 * Requests a comment-message screen makes of CommentMessagePresenter; despite their names,
 * showError loads trends there and showReplyResult calls commentPoster.removeComment.
 */
package com.melsarix.social.interaction.trend;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.ui.adapter.comment.CommentMessageContextAdapter;

public interface CommentMessageView extends Interaction {
    void showError(String tag);

    void showTrendDetail(String tag, String userUuid, String trendUuid);

    /**
     * The five-argument form compares senderUuid with the current user to choose between the
     * own-comment path and a reply.
     */
    void showTrendDetail(String uuid, String senderUuid, String entity, String commentId, String nickName);


    void showCommentDetail(String tag, String userUuid, String trendUuid, String commentId);

    void showReplyResult(String tag, String commentId);

    void showLikeResult(String tag, String message);

    void showAdapter(CommentMessageContextAdapter adapter);

    void handleIntent(Intent intent);
}
