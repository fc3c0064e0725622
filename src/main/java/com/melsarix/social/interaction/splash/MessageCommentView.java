/*
 * Actions a comment-message screen asks of its presenter: cache the user from the intent, load or
 * refresh the list, start or post replies, like a comment, drop the top unread item from an
 * adapter and delete a comment by trend and comment id.
 */
package com.melsarix.social.interaction.splash;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.ui.adapter.comment.CommentMessageContextAdapter;

public interface MessageCommentView extends Presenter {
    void handleIntent(Intent intent);

    void loadComments(String action);

    void replyToUser(String projectId, String entity, String commentId);


    void replyToCommentUser(String projectId, String user, String entity, String commentId, String nickname);

    void replyComment(String projectId, String entity, String commentId, String comment);

    void likeComment(String commentId, String status);

    void removeTopComment(CommentMessageContextAdapter adapter);

    void deleteComment(String uuid, String commentId);
}
