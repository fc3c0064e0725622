/*
 * Fills a ProjectStateDialog's two fields, the host Fragment and the project, by plain assignment;
 * each method sets one field, so a caller that needs both must call both.
 */
package com.melsarix.social.project.love.basic;

import android.support.v4.app.Fragment;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectTabInjector {
  public static void injectFragment(ProjectStateDialog target, Fragment hostFragment) {
    target.hostFragment = hostFragment;
  }

  public static void injectProject(ProjectStateDialog target, ProjectAlertBean.Project project) {
    target.project = project;
  }
}
