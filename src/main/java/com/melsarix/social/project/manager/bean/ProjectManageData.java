/*
 * Holder that gathers eight separately loaded parts of the project manage screen into one object.
 */
package com.melsarix.social.project.manager.bean;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.ProjectShareStateBean;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

import java.util.List;

public class ProjectManageData extends BaseBean {
    public ProjectManageBean projectManageBean;
    public ProjectLoveNewBean projectLoveNewBean;
    public List<TrendBean> dynamicList;
    public List<TrendBean> commentList;
    public ProjectVerifyNewBean verifyNewBean;
    public TasksBean tasks;
    public ProjectShareStateBean shareStateBean;
    public PopuAdInfoBean popuAdInfoBean;

    /**
     * Stores each argument as given, with no null checks. The two TrendBean lists are kept by
     * reference, so later changes to them are visible through this object.
     */
    public ProjectManageData(ProjectManageBean projectManageBean, ProjectLoveNewBean projectLoveNewBean,
                             List<TrendBean> dynamicList, List<TrendBean> commentList, ProjectVerifyNewBean verifyNewBean,
                             TasksBean tasks, ProjectShareStateBean shareStateBean, PopuAdInfoBean popuAdInfoBean) {
        this.projectManageBean = projectManageBean;
        this.projectLoveNewBean = projectLoveNewBean;
        this.dynamicList = dynamicList;
        this.commentList = commentList;
        this.verifyNewBean = verifyNewBean;
        this.tasks = tasks;
        this.shareStateBean = shareStateBean;
        this.popuAdInfoBean = popuAdInfoBean;
    }
}
