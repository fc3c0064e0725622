/*
 * Declares loading the publisher alert as an observable that the caller subscribes to.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.service.DestroyListener;

import rx.Observable;

public interface ProjectAlertPresenter extends DestroyListener{

    Observable<ProjectAlertBean> loadAlert();
}
