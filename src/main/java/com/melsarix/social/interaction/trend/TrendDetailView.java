/*
 * Callbacks ReplyPresenter uses to show the loaded trend, open the reply or own-comment flow, and
 * report a posted comment or a finished comment action.
 */
package com.melsarix.social.interaction.trend;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.InteractionView;

public interface TrendDetailView extends InteractionView {
    void onCommentActionDone();

    void showTrend(TrendBean trend);

    void showCommentDetail(String uuid, String type, String trendUuid, String commentId);

    void showReplyResult(String uuid, String commentId);

    void showCommentBean(TrendCommentBean bean);
}
