package com.melsarix.social.project.detail.dream;

import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.project.detail.base.ProjectDetailPresenter;

public interface ProjectDetailDreamPresenter extends ProjectDetailPresenter {
    /**
     * Opens the full project description.
     */
    void openFullDetail();

    ProjectTemplateBean getProjectTemplate();

    String getTemplateType();
}
