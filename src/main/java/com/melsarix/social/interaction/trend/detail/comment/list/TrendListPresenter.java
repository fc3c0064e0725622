/*
 * Extends the comment presenter with paging through trends and opening a trend's detail page.
 */
package com.melsarix.social.interaction.trend.detail.comment.list;

import com.melsarix.social.interaction.trend.detail.comment.TrendCommentPresenter;

public interface TrendListPresenter extends TrendCommentPresenter {

    void loadTrends(String cursor);

    void openTrendDetail();
}
