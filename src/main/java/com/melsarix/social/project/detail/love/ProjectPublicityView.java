/*
 * View side of the publicity feed: it adds showPublicityList to the comment detail view contract,
 * so ProjectPublicityPresenterImpl can hand over a loaded list.
 */
package com.melsarix.social.project.detail.love;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentDetailView;

import java.util.List;

public interface ProjectPublicityView extends ProjectCommentDetailView{
    /**
     * 显示公示列表的数据
     */
    void showPublicityList(List<TrendBean> data);
}
