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

/**
 * Combines the eight results of a zip into one ProjectManageData. The argument order must match
 * the order of the zipped sources, since each argument is cast by its position.
 */
public final class ProjectManageDataCombiner implements Func8 {
    /**
     * It holds no state, so this single instance is shared.
     */
    public static final ProjectManageDataCombiner INSTANCE = new ProjectManageDataCombiner();

    private ProjectManageDataCombiner() {
    }

    @Override
    public final Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // A source emitting the wrong type fails here with ClassCastException. Each argument is
        // passed through as it is, including null.
        return new ProjectManageData((ProjectManageBean) obj, (ProjectLoveNewBean) obj2, (List) obj3, (List) obj4, (ProjectVerifyNewBean) obj5, (TasksBean) obj6, (ProjectShareStateBean) obj7, (PopuAdInfoBean) obj8);
    }
}
