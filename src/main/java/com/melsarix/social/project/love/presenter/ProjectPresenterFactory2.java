package com.melsarix.social.project.love.presenter;

import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.project.love.api.ProjectBasicModel;
import com.melsarix.social.project.love.bean.ProjectAlertBean;

public final class ProjectPresenterFactory2 implements a.a.b_2<ProjectBasicPresenter> {
  private javax.a.a_2<ProjectBasicModel> presenterProvider;
  private javax.a.a_2<ProjectAlertBean.Project> projectProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public ProjectBasicPresenter createPresenter() {
    return newInstance(presenterProvider, projectProvider);
  }

  public static ProjectBasicPresenter newInstance(javax.a.a_2<ProjectBasicModel> presenterProvider, javax.a.a_2<ProjectAlertBean.Project> projectProvider) {
    ProjectBasicPresenter instance = new ProjectBasicPresenter();
    PresenterBinder.bindPresenter(instance, presenterProvider.b());
    ProjectAlertInjector2.injectProject(instance, projectProvider.b());
    return instance;
  }

  public static ProjectBasicPresenter newEmptyPresenter() {
    return new ProjectBasicPresenter();
  }
}
