/*
 * Writes the project field directly on a ProjectLoveResultFragment. ProjectInfoFactory.create
 * calls this right after construction.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectInfoInjector {
  public static void injectProject(ProjectLoveResultFragment instance, ProjectAlertBean.Project project) {
    instance.project = project;
  }
}
