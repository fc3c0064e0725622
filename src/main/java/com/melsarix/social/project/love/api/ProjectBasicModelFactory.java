/*
 * Produces ProjectBasicModelImpl instances. get, and b through it, build one with the no-argument
 * constructor and pass it to Dispatcher.dispatch together with the value of
 * projectApiProvider.b(). create returns an instance without that dispatch step.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.project.love.net.ProjectApi;

public final class ProjectBasicModelFactory implements a.a.b_2<ProjectBasicModelImpl> {
  private javax.a.a_2<ProjectApi> projectApiProvider;

  @Override
  public ProjectBasicModelImpl b() {
    return get();
  }

  public ProjectBasicModelImpl get() {
    return newInstance(projectApiProvider);
  }

  public static ProjectBasicModelImpl newInstance(
      javax.a.a_2<ProjectApi> projectApiProvider) {
    ProjectBasicModelImpl result = new ProjectBasicModelImpl();
    Dispatcher.dispatch(result,projectApiProvider.b());
    return result;
  }

  public static ProjectBasicModelImpl create() {
    return new ProjectBasicModelImpl();
  }
}
