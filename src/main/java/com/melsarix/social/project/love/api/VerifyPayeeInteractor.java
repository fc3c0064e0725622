/*
 * Declares submitting a ProjectVerifyPayeeOtherBean for a given project id.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherBean;
import com.melsarix.social.service.ServiceLifecycle;

public interface VerifyPayeeInteractor extends ServiceLifecycle {
    void submitPayeeOther(ProjectVerifyPayeeOtherBean bean,String projectId);
}
