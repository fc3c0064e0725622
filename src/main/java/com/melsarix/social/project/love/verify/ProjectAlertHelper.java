/*
 * Static bridge that hands a ProjectAlertBean.Project to a ProjectResultPresenterImpl through its
 * setProject method.
 */
package com.melsarix.social.project.love.verify;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

/**
 * 给ProjectResultPresenterImpl中的project赋值
 */

public final class ProjectAlertHelper {

    public static void setProject(ProjectResultPresenterImpl impl, ProjectAlertBean.Project project) {
        impl.setProject(project);
    }

}
