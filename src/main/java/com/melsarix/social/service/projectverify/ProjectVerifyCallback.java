/*
 * Receives a project's verification status bean, or an error message string if loading fails.
 */
package com.melsarix.social.service.projectverify;

import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;

public interface ProjectVerifyCallback {

    void showVerifyStatus(ProjectVerifyStatusBean statusBean);

    void showVerifyError(String error);
}
