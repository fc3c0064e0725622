package com.melsarix.social.ui.activity.project.callback;

/**
 * Comment actions raised from a project's trend or comment list.
 */
public interface ProjectCallback {

    /**
     * A reply to one comment was asked for.
     */
    void onReplyComment(String senderUuid, String senderNickName, String commentId);

    /**
     * More comments after the given one were asked for.
     */
    void onLoadMoreComments(String commentId);

    /**
     * A comment on the trend itself was asked for.
     */
    void onCommentTrend(String commentId, String commentType);
}
