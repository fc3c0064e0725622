/*
 * Builds ProjectLoveResultFragment instances through Dagger's Factory interface. create constructs
 * the fragment and sets its project through ProjectInfoInjector, while newInstance returns one
 * without a project. get delegates to create using the projectProvider field.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectInfoFactory implements Factory<ProjectLoveResultFragment> {
  private Provider<ProjectAlertBean.Project> projectProvider;

  public ProjectInfoFactory() {}

  public ProjectInfoFactory(Provider<ProjectAlertBean.Project> projectProvider) {
    this.projectProvider = projectProvider;
  }

  @Override
  public ProjectLoveResultFragment get() {
    return create(projectProvider);
  }

  /**
   * The provider is queried once per call, so every fragment gets that provider's value at
   * creation time.
   */
  public static ProjectLoveResultFragment create(
      Provider<ProjectAlertBean.Project> projectProvider) {
    ProjectLoveResultFragment instance = new ProjectLoveResultFragment();
    ProjectInfoInjector.injectProject(instance, projectProvider.get());
    return instance;
  }

  public static ProjectLoveResultFragment newInstance() {
    return new ProjectLoveResultFragment();
  }
}
