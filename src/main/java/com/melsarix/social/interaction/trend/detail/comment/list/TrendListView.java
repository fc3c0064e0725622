/*
 * Comment view extended with showing a page of trends, tagged with the action that loaded them.
 */
package com.melsarix.social.interaction.trend.detail.comment.list;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentView;

import java.util.List;

public interface TrendListView extends TrendCommentView {

    void showTrends(List<TrendBean> trendBeens, String action);
}
