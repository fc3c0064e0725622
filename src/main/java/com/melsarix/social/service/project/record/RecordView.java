package com.melsarix.social.service.project.record;

import com.melsarix.social.bean.project.record.ProjectRecordBean;

/**
 * 记录界面的View视图
 */

public interface RecordView {

    /**
     * 记录数据加载完成
     *
     * @param data 数据
     * @param type 刷新方式
     */
    void onRecordsLoaded(ProjectRecordBean data, String type);

    /**
     * 记录加载失败
     *
     * @param error 错误信息
     * @param type  刷新方式
     */
    void onRecordsFailed(String error, String type);
}
