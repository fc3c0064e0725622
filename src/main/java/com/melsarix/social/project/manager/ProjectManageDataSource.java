/*
 * Defines the asynchronous calls behind the project management screen: loading its data, deleting
 * a project and checking whether an action may run. Each reports back through a ResultCallback,
 * and the destroy hook comes from DestroyListener.
 */
package com.melsarix.social.project.manager;

import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.DestroyListener;

public interface ProjectManageDataSource extends DestroyListener {

    void loadManageBean(String uuid, String template, ProjectManageServiceImpl.ResultCallback<ProjectManageBean> resultCallback);

    void deleteProject(String uuid, String template, ProjectManageServiceImpl.ResultCallback<Boolean> resultCallback);

    void performAction(String uuid, int action, ProjectManageServiceImpl.ResultCallback<ProjectManageResBean> resultCallback);
}
