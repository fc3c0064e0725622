/*
 * Writes the project field directly on a ProjectBasicFragment. The factory calls this right after
 * constructing the fragment.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectAlertInjector {
  public static void injectProject(ProjectBasicFragment instance, ProjectAlertBean.Project project) {
    instance.project = project;
  }
}
