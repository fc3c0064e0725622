/*
 * View side fed by TrendPresenter: showTrends receives each loaded trend page together with the
 * filter string the service reported for it.
 */
package com.melsarix.social.interaction.project.trend;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentDetailView;

import java.util.List;

public interface TrendDataView extends ProjectCommentDetailView {
    void showTrends(List<TrendBean> list, String filter);
}
