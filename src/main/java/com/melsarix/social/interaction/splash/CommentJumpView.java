/*
 * Actions a comment-jump screen asks of its presenter: read the launching intent, start a reply to
 * a trend or to a comment's author, post a reply and like a comment.
 */
package com.melsarix.social.interaction.splash;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface CommentJumpView extends Presenter {
    void handleIntent(Intent intent);

    void replyToUser(String projectId, String entity, String commentId);


    void replyToCommentUser(String projectId, String user, String entity, String commentId, String nickname);

    void replyComment(String projectId, String entity, String commentId, String comment);

    void likeComment(String commentId, String status);
}
