/*
 * Declares submitting a project's index application and checking a hospital account name, with
 * results reported asynchronously.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.project.love.bean.ProjectIndexApplyBean;
import com.melsarix.social.service.DestroyListener;

public interface ProjectIndexApplyPresenter extends DestroyListener {
    void submitIndexApply(String projectId, ProjectIndexApplyBean indexApplyBean);

    void checkHospitalAccount(String accountName);
}
