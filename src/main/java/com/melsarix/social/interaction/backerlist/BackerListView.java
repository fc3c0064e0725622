package com.melsarix.social.interaction.backerlist;

import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.interaction.BaseView;

/**
 * 支持者列表 view 接口
 */
public interface BackerListView extends BaseView {
    /**
     * 显示刷新后的支持者记录列表
     *
     * @param recordsBean 记录列表
     */
    void showRefreshedRecords(ProjectRecordBean recordsBean);

    /**
     * 显示记录列表加载更多状态
     *
     * @param state 状态
     */
    void showLoadState(String state);

    /**
     * 显示加载更多的记录列表
     *
     * @param recordsBean 记录列表
     */
    void showMoreRecords(ProjectRecordBean recordsBean);
}
