/*
 * Sets the project field of a ProjectBasicPresenter; the presenter factory calls it after binding
 * the model.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectAlertInjector2 {

  public static void injectProject(ProjectBasicPresenter instance, ProjectAlertBean.Project project) {
    instance.project = project;
  }
}
