package com.melsarix.social.project.detail.love;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentView;

import java.util.List;

/**
 * 爱心筹的项目详情页面视图，增加了流水
 */
public interface ProjectDetailLoveListView extends TrendCommentView {

    /**
     * 显示项目流水数据
     *
     * @param trends 项目流水列表
     */
    void showTrends(List<TrendBean> trends);

}
