/*
 * Dagger factory that builds a ProjectBasicPresenter, binds a model to it and sets its project,
 * taking both values from two providers.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.project.love.api.ProjectBasicModel;
import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectPresenterFactory2 implements dagger.internal.Factory<ProjectBasicPresenter> {
  private javax.inject.Provider<ProjectBasicModel> presenterProvider;
  private javax.inject.Provider<ProjectAlertBean.Project> projectProvider;

  public ProjectPresenterFactory2(javax.inject.Provider<ProjectBasicModel> presenterProvider, javax.inject.Provider<ProjectAlertBean.Project> projectProvider) {
    this.presenterProvider = presenterProvider;
    this.projectProvider = projectProvider;
  }

  @Override
  public ProjectBasicPresenter get() {
    // Each call builds a new presenter and pulls fresh values from both providers.
    return createPresenter();
  }

  public ProjectBasicPresenter createPresenter() {
    return newInstance(presenterProvider, projectProvider);
  }

  public static ProjectBasicPresenter newInstance(javax.inject.Provider<ProjectBasicModel> presenterProvider, javax.inject.Provider<ProjectAlertBean.Project> projectProvider) {
    ProjectBasicPresenter instance = new ProjectBasicPresenter();
    // The model is bound before the project is set. newEmptyPresenter skips both steps and returns
    // a presenter with no model and no project.
    PresenterBinder.bindPresenter(instance, presenterProvider.get());
    ProjectAlertInjector2.injectProject(instance, projectProvider.get());
    return instance;
  }

  public static ProjectBasicPresenter newEmptyPresenter() {
    return new ProjectBasicPresenter();
  }
}
