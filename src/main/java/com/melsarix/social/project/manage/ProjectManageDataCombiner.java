/*
 * Builds one ProjectManageData from eight separate results, in the form of an eight-argument
 * RxJava function for an operator that combines eight sources. It holds no state, so the single
 * INSTANCE can be shared.
 */
package com.melsarix.social.project.manage;

import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.ProjectShareStateBean;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageData;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

import rx.functions.Func8;

import java.util.List;

public final class ProjectManageDataCombiner implements Func8 {
    public static final ProjectManageDataCombiner INSTANCE = new ProjectManageDataCombiner();

    private ProjectManageDataCombiner() {
    }

    @Override
    public final Object call(Object projectManageBean, Object projectLoveNewBean, Object dynamicList, Object commentList, Object verifyNewBean, Object tasks, Object shareStateBean, Object popuAdInfoBean) {
        return new ProjectManageData((ProjectManageBean) projectManageBean, (ProjectLoveNewBean) projectLoveNewBean, (List) dynamicList, (List) commentList, (ProjectVerifyNewBean) verifyNewBean, (TasksBean) tasks, (ProjectShareStateBean) shareStateBean, (PopuAdInfoBean) popuAdInfoBean);
    }
}
