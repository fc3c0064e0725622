/*
 * Display callbacks a presenter drives on a trend comment screen. They cover lists of trends and
 * comments, one newly posted comment, a count, text messages, and loading or empty states.
 */
package com.melsarix.social.interaction.trend.comment;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface TrendCommentDetailView extends InteractionView {

    /**
     * The error text comes with the list, so the screen can tell a failed load from a plain
     * result.
     */
    void showTrendList(List<TrendBean> trendList, String errorMessage);

    void replyToReply(String replyTo, String commentId, String commentUuid);

    void replyToComment(String prentId, String userUuid);

    void showCommentList(List<TrendCommentBean> commentList);

    void showComment(TrendCommentBean comment);

    /**
     * Receives the Integer code from the feed-block request in TrendCommentPresenter.
     */
    void showCommentCount(Integer trendCommentCount);

    void showMessage2(String error);

    void showLoading();

    void showEmpty();
}
