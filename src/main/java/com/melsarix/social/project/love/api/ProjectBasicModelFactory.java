/*
 * Produces ProjectBasicModelImpl instances. get builds one with the no-argument constructor and
 * passes it to Dispatcher.dispatch together with the value of projectApiProvider.get(). create
 * returns an instance without that dispatch step.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.project.love.net.ProjectApi;

public final class ProjectBasicModelFactory implements dagger.internal.Factory<ProjectBasicModelImpl> {
  private javax.inject.Provider<ProjectApi> projectApiProvider;

  public ProjectBasicModelFactory(javax.inject.Provider<ProjectApi> projectApiProvider) {
    this.projectApiProvider = projectApiProvider;
  }

  public ProjectBasicModelImpl get() {
    return newInstance(projectApiProvider);
  }

  public static ProjectBasicModelImpl newInstance(
      javax.inject.Provider<ProjectApi> projectApiProvider) {
    ProjectBasicModelImpl result = new ProjectBasicModelImpl();
    Dispatcher.dispatch(result,projectApiProvider.get());
    return result;
  }

  public static ProjectBasicModelImpl create() {
    return new ProjectBasicModelImpl();
  }
}
