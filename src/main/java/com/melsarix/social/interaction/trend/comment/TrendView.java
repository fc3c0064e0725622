/*
 * Callbacks TrendPresenterImpl uses to update the trend screen: network state, trend pages with
 * their cursor, comment lists and dialogs, and praise results.
 */
package com.melsarix.social.interaction.trend.comment;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TrendView extends BaseView {
    void onRefreshDone();

    void showMessage2(String msg);

    void showReportDialog(String uuid, String commentUuid, String content);

    void showComments(List<TrendCommentBean> data);

    void showDeleteDialog(String uuid, String content);

    void showNewComment(TrendCommentBean bean);

    void showTrends(List<TrendBean> data, String cursor);

    void resetPraiseState();

    /**
     * Receives the code field of the setFeedBlock response from praiseComment.
     */
    void showPraiseCount(Integer code);
}
