/*
 * Declares submitting the other-type payee verification bean for a given project id.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherBean;
import com.melsarix.social.service.DestroyListener;

public interface VerifyPayeeOtherPresenter extends DestroyListener {

    void submitPayeeOther(ProjectVerifyPayeeOtherBean otherBean, String projectId);
}
