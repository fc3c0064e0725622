/*
 * Asynchronous data source for project management. Each call takes a project uuid and returns
 * nothing; it reports back through ProjectManageServiceImpl.ResultCallback, with either onSuccess
 * and the result or onError and a status code.
 */
package com.melsarix.social.project.manager;

import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.ServiceLifecycle;

public interface ProjectManageService extends ServiceLifecycle {

    void loadData(String projectUuid, String mediaAction, ProjectManageServiceImpl.ResultCallback<ProjectManageBean> callback);

    void loadProjectManageState(String projectUuid, int state, ProjectManageServiceImpl.ResultCallback<ProjectManageResBean> callback);

    void deleteProject(String projectUuid, String reason, ProjectManageServiceImpl.ResultCallback<Boolean> callback);
}
