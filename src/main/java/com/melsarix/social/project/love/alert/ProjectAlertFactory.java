/*
 * Builds ProjectBasicFragment instances through Dagger's Factory interface. create makes a
 * fragment and sets its project from the provider through ProjectAlertInjector, while newInstance
 * returns a fragment with no project set. get simply delegates to create with the projectProvider
 * field.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectAlertFactory implements Factory<ProjectBasicFragment> {
  private Provider<ProjectAlertBean.Project> projectProvider;

  public ProjectAlertFactory(Provider<ProjectAlertBean.Project> projectProvider) {
    this.projectProvider = projectProvider;
  }

  @Override
  public ProjectBasicFragment get() {
    return create(projectProvider);
  }

  /**
   * Calls projectProvider.get() once per fragment, so each instance receives whatever that
   * provider returns at creation time.
   */
  public static ProjectBasicFragment create(
      Provider<ProjectAlertBean.Project> projectProvider) {
    ProjectBasicFragment instance = new ProjectBasicFragment();
    ProjectAlertInjector.injectProject(instance, projectProvider.get());
    return instance;
  }

  public static ProjectBasicFragment newInstance() {
    return new ProjectBasicFragment();
  }
}
