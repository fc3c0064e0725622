/*
 * Actions a trend comment screen sends to its presenter: refreshing, replying, posting, deleting,
 * paging and event-bus registration. TrendCommentPresenter implements it.
 */
package com.melsarix.social.interaction.trend.comment;

import com.melsarix.social.interaction.Interaction;

public interface TrendCommentView extends Interaction {

    void refreshComments(String type);

    void replyToComment(String prentId, String userUuid);

    void replyToReply(String parentId, String prentId, String userUuid);

    void publishComment(String trendId, String parentId, String reply, String sourceId);

    void deleteComment(String commentId, String trendId);

    void publishReply(String commentId, String userUuid, String nickname, String text);

    void loadMoreComments(String trendId, int type);

    /**
     * Must be called before login events can reach the presenter's onEventMainThread handler.
     */
    void registerEventBus();
}
