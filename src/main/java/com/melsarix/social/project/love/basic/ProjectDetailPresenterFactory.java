/*
 * Factory whose create call returns a new ProjectLoveResultFragment each time, with no caching.
 */
package com.melsarix.social.project.love.basic;

public final class ProjectDetailPresenterFactory implements dagger.internal.Factory<ProjectLoveResultFragment> {
  @Override
  public ProjectLoveResultFragment get() {
    return create();
  }

  public static ProjectLoveResultFragment create() {
    return new ProjectLoveResultFragment();
  }
}
