/*
 * Two field setters for ProjectStateDialogFragment, one assigning its dialogFragment and one its
 * project. ProjectFragmentFactory.create calls them in that order.
 */
package com.melsarix.social.project.love.alert;

import android.support.v4.app.Fragment;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectFragmentInjector {
  public static void injectFragment(ProjectStateDialogFragment instance, Fragment fragment) {
    instance.dialogFragment = fragment;
  }

  public static void injectProject(ProjectStateDialogFragment instance, ProjectAlertBean.Project project) {
    instance.project = project;
  }
}
