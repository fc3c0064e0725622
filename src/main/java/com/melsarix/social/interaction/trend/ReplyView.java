/*
 * Requests a reply screen makes of ReplyPresenter. handleIntent must run first, since it loads the
 * trend and the current user's uuid that the other calls compare against.
 */
package com.melsarix.social.interaction.trend;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface ReplyView extends Interaction {
    void showCommentDetail(String uuid, String senderUuid, String entity, String commentId, String nickName);

    void showTrendDetail(String uuid, String type, String trendUuid);

    void showCommentDetail(String uuid, String senderUuid, String trendUuid, String commentId);

    void showReplyResult(String uuid, String commentId);

    void handleIntent(Intent intent);
}
