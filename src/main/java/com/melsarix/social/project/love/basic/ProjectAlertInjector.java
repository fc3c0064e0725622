/*
 * Writes the given ProjectAlertBean.Project into a ProjectLoveResultFragment's project field,
 * replacing any earlier value; null is passed straight through.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectAlertInjector {
  public static void injectAlert(ProjectLoveResultFragment target, ProjectAlertBean.Project project) {
    target.project = project;
  }
}
