/*
 * Declares creating, updating with a key, and loading a love project, each returned as an
 * observable for the caller to subscribe to.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.service.DestroyListener;

import rx.Observable;

public interface WeLovePresenter extends DestroyListener {

    Observable<ProjectWeLoveBean> saveWeLove(ProjectWeLoveBean weLoveBean);

    Observable<ProjectWeLoveBean> saveWeLoveWithKey(ProjectWeLoveBean weLoveBean, String key);

    Observable<ProjectWeLoveBean> loadWeLove(String projectId);
}
