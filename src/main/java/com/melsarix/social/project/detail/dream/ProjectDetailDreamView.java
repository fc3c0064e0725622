package com.melsarix.social.project.detail.dream;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectDreamBackReportBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean2;
import com.melsarix.social.project.detail.base.ProjectDetailView;

import java.util.List;

interface ProjectDetailDreamView extends ProjectDetailView {

    void updateBanners(List<CommonCoverBean> covers);

    void showProjectDetail(ProjectDetailBean2 data);

    void showBackReport(ProjectDreamBackReportBean report);
}
