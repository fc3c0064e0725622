/*
 * Callbacks used by VerifyPayeeSickPresenter. showPayeeSick and showError6 answer the load
 * request, while showSubmitResult and showSubmitError answer the submit request.
 */
package com.melsarix.social.project.love.payee.view;

import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;

public interface PayeeSickView {

    void showSubmitResult(ProjectVerifyPayeeSickBean result);

    void showPayeeSick(ProjectVerifyPayeeSickGetBean bean);

    void showError6(String message);

    void showSubmitError(String message);
}
