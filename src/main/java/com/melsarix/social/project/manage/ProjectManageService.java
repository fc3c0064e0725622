/*
 * Contract for loading a project's manage state asynchronously; results come back through the
 * presenter's callback type, not as a return value.
 */
package com.melsarix.social.project.manage;

import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.ServiceLifecycle;

public interface ProjectManageService extends ServiceLifecycle {

    void loadProjectManage(String projectUuid, int currHurryCount, ProjectManageApiImpl.ResultCallback<ProjectManageResBean> callback);

}
