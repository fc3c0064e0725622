/*
 * Declares loadProjectAlert, which yields a ProjectAlertBean wrapped in an Observable.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.service.ServiceLifecycle;

import rx.Observable;

public interface ProjectAlertModel extends ServiceLifecycle {
    Observable<ProjectAlertBean> loadProjectAlert();
}
