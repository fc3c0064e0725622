/*
 * Writes a project straight into a ProjectStatusPresenter's field; ProjectAlertFactory calls it
 * right after construction.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectAlertInjector {
    public static void injectProject(ProjectStatusPresenter instance, ProjectAlertBean.Project project) {
        instance.project = project;
    }
}
