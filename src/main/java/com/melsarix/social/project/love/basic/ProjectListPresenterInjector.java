/*
 * Assigns a ProjectAlertBean.Project to a ProjectVerifyPayeeFragment's project field, replacing
 * any earlier value without checks, including null.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectListPresenterInjector {
  public static void injectProject(ProjectVerifyPayeeFragment target, ProjectAlertBean.Project project) {
    target.project = project;
  }
}
