/*
 * Factory that returns a fresh ProjectStateDialog from each create call.
 */
package com.melsarix.social.project.love.basic;

public final class ProjectTabPresenterFactory implements dagger.internal.Factory<ProjectStateDialog> {
  @Override
  public ProjectStateDialog get() {
    return create();
  }

  public static ProjectStateDialog create() {
    return new ProjectStateDialog();
  }
}
