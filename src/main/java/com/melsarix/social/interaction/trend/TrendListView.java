/*
 * Screen callbacks used by TrendListPresenter for timeline pages, the tag after each load, the
 * empty state and comments marked read.
 */
package com.melsarix.social.interaction.trend;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface TrendListView extends InteractionView {
    void showTrends(List<TrendBean> trends);

    void showError(String tag);

    void showEmpty();

    void onCommentsMarkedRead();
}
