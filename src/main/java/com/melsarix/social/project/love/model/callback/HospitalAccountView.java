/*
 * Receives separate validation errors for name, ID and bank, and the outcome of a hospital account
 * check.
 */
package com.melsarix.social.project.love.model.callback;

import com.melsarix.social.project.love.bean.ProjectCheckHospitalAccountBean;

public interface HospitalAccountView {
    void showNameError(String err);

    void showIdError(String err);

    void showBankError(String err);

    void showAccountCheckResult(ProjectCheckHospitalAccountBean data);
}
