/*
 * Builds ProjectStateDialogFragment instances through Dagger's Factory interface. create fills in
 * two dependencies: a Fragment and a ProjectAlertBean.Project, each taken from its own provider
 * and set through ProjectFragmentInjector. newInstance returns a bare fragment with neither set.
 * get delegates to create using both provider fields.
 */
package com.melsarix.social.project.love.alert;

import android.support.v4.app.Fragment;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectFragmentFactory implements Factory<ProjectStateDialogFragment> {
  private Provider<Fragment> fragmentProvider;

  private Provider<ProjectAlertBean.Project> projectProvider;

  public ProjectFragmentFactory() {}

  public ProjectFragmentFactory(
      Provider<Fragment> fragmentProvider, Provider<ProjectAlertBean.Project> projectProvider) {
    this.fragmentProvider = fragmentProvider;
    this.projectProvider = projectProvider;
  }

  @Override
  public ProjectStateDialogFragment get() {
    return create(fragmentProvider, projectProvider);
  }

  public static ProjectStateDialogFragment create(
      Provider<Fragment> fragmentProvider, Provider<ProjectAlertBean.Project> projectProvider) {
    ProjectStateDialogFragment instance = new ProjectStateDialogFragment();
    // The fragment is injected before the project, and each provider is queried exactly once per
    // created instance.
    ProjectFragmentInjector.injectFragment(instance, fragmentProvider.get());
    ProjectFragmentInjector.injectProject(instance, projectProvider.get());
    return instance;
  }

  public static ProjectStateDialogFragment newInstance() {
    return new ProjectStateDialogFragment();
  }
}
