package com.melsarix.social.project.love.verify;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

/**
 * Static helper that writes a ProjectAlertBean project into the project field of a
 * ProjectBasicPresenterImpl.
 */
public final class VerifyPresenterInjector {
  public static void setProject(ProjectBasicPresenterImpl targetFragment,
      ProjectAlertBean.Project Project) {
    targetFragment.project = Project;
  }

}
