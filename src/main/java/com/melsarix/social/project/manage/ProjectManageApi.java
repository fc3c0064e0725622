package com.melsarix.social.project.manage;

import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.service.IService;

/**
 * Service that fetches the manage state of one project. The result is delivered through a
 * ResultCallback.
 */
public interface ProjectManageApi extends IService {
    void requestProjectManage(String uuid, int shareStatus, ProjectManageApiImpl.ResultCallback<ProjectManageResBean> resultCallback);
}
