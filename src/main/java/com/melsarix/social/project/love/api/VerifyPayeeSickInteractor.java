/*
 * Declares loading the sick payee for a project id and submitting a ProjectVerifyPayeeSickBean for
 * that project.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.service.ServiceLifecycle;

public interface VerifyPayeeSickInteractor extends ServiceLifecycle {
    void loadSickPayee(String projectId);
    void submitSickPayee(ProjectVerifyPayeeSickBean bean,String projectId);
}
