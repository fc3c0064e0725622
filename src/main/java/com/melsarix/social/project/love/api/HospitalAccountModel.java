/*
 * Declares two calls keyed by an id: sending a ProjectIndexApplyBean update and checking the
 * hospital account.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.project.love.bean.ProjectIndexApplyBean;
import com.melsarix.social.service.ServiceLifecycle;

public interface HospitalAccountModel extends ServiceLifecycle {
    void updateHomeApplyAccount(String id,ProjectIndexApplyBean bean);
    void checkHospitalAccount(String id);
}
