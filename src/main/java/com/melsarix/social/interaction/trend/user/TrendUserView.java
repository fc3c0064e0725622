/*
 * Extends the trend comment view with a method that displays a loaded page of trends.
 */
package com.melsarix.social.interaction.trend.user;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentView;

import java.util.List;

public interface TrendUserView extends TrendCommentView {
    void showTrends(List<TrendBean> trends);
}
