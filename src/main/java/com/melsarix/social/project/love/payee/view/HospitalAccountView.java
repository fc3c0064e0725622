/*
 * Display contract for a hospital account check: the fetched account bean, plus separate message
 * channels for errors, tips and success.
 */
package com.melsarix.social.project.love.payee.view;

import com.melsarix.social.project.love.bean.ProjectCheckHospitalAccountBean;

public interface HospitalAccountView {

    void showHospitalAccount(ProjectCheckHospitalAccountBean result);

    void showError(String message);

    void showTip(String message);

    void showSuccess(String message);
}
