/*
 * View side for CreatorPresenter, which hands it every loaded trend list, even a null or empty
 * one, through showCreatorTrends.
 */
package com.melsarix.social.interaction.project.creator;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentDetailView;

import java.util.List;

public interface CreatorDataView extends ProjectCommentDetailView {
    void showCreatorTrends(List<TrendBean> list);
}
