/*
 * Declares submitting the sick-payee verification for a project and loading the stored
 * verification back by project id.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.service.DestroyListener;

public interface VerifyPayeeSickPresenter extends DestroyListener {

    void submitPayeeSick(ProjectVerifyPayeeSickBean sickBean, String projectId);

    void loadPayeeSick(String projectId);
}
