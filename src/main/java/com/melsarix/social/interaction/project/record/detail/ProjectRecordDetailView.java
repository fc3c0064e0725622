package com.melsarix.social.interaction.project.record.detail;

import com.melsarix.social.bean.project.record.ProjectRecordBackerDetailBean;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;

public interface ProjectRecordDetailView {

    void showBackerInfo(ProjectRecordBackerListBean backerListBean, String recordState);

    void showDetail(ProjectRecordBackerDetailBean backerDetailBean);
}
