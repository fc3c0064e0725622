/*
 * Main-thread callbacks that receive a comment list or an error message.
 */
package com.melsarix.social.service.trend;

import com.melsarix.social.bean.trend.TrendCommentBean;

import java.util.List;

public interface TrendCommentView {
    void showComments(List<TrendCommentBean> comments);

    void showCommentError(String error);
}
