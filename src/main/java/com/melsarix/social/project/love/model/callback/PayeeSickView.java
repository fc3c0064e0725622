/*
 * Receives payee verification outcomes: separate errors for submitting and for fetching, the
 * verification result, and fetched payee information to display.
 */
package com.melsarix.social.project.love.model.callback;

import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;

public interface PayeeSickView {
    void showSubmitError(String error);

    void showFetchError(String error);

    void showVerifyResult(ProjectVerifyPayeeSickBean data);

    void showPayeeInfo(ProjectVerifyPayeeSickGetBean data);
}
