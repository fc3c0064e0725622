/*
 * Actions a project comment screen sends to its presenter: setting the project, replying, posting,
 * deleting and the registerEventBus step. ProjectCommentPresenter implements it.
 */
package com.melsarix.social.interaction.project.comment.presenter;

import com.melsarix.social.interaction.Interaction;

public interface ProjectCommentView extends Interaction {

    void refreshComments(String projectId);

    void replyToComment(String commentId, String userName);

    void replyToReply(String commentId, String authorName, String userId);

    void publishComment(String projectId, String text, String userId);

    void registerEventBus();

    void deleteComment(String commentId);

    void deleteReply(String parentId);

}
