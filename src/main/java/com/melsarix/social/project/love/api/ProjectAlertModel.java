/*
 * Declares loadProjectAlert, which yields a ProjectAlertBean wrapped in f_2.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.service.ServiceLifecycle;

import rx.f_2;

public interface ProjectAlertModel extends ServiceLifecycle {
    f_2<ProjectAlertBean> loadProjectAlert();
}
