/*
 * Comment operations a trend screen can request. Through DestroyListener it also carries the
 * teardown hook that TrendCommentPresenter uses to cancel pending requests.
 */
package com.melsarix.social.service.trend.comment;

import com.melsarix.social.service.DestroyListener;

public interface TrendCommentService extends DestroyListener {

    void loadComments(String trendId, String lastId);

    void postComment(String anchorId, String content, String parentId, String parentNickName);

    void updateLike(String trendId, String commentId);
}
