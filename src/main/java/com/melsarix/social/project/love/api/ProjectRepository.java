/*
 * Declares the project repository. Each method returns an Observable of a loaded, created or
 * updated ProjectWeLoveBean, or of the PublishExplainBean, and leaves it to the caller to act on
 * the result.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.service.ServiceLifecycle;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;

import rx.Observable;

/**
 * 项目发起仓库层
 */
public interface ProjectRepository extends ServiceLifecycle {
    Observable<ProjectWeLoveBean> loadLoveProject(String id);//获取爱心筹项目详情
    Observable<ProjectWeLoveBean> createLoveProject(ProjectWeLoveBean bean);//新建项目
    Observable<ProjectWeLoveBean> updateLoveProject(ProjectWeLoveBean bean,String id);//修改项目内容
    Observable<PublishExplainBean> loadPublishExplain();//发布协议

}
