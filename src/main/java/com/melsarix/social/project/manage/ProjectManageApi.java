/*
 * Contract for fetching a project's management data by uuid and share status, with the result
 * delivered through a ResultCallback.
 */
package com.melsarix.social.project.manage;

import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.DestroyListener;

public interface ProjectManageApi extends DestroyListener {
    void requestProjectManage(String uuid, int shareStatus, ProjectManageApiImpl.ResultCallback<ProjectManageResBean> resultCallback);
}
