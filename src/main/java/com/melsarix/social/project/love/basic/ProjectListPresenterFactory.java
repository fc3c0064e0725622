/*
 * Factory that returns a new ProjectVerifyPayeeFragment on every create call and holds no state.
 */
package com.melsarix.social.project.love.basic;

public final class ProjectListPresenterFactory implements dagger.internal.Factory<ProjectVerifyPayeeFragment> {
  @Override
  public ProjectVerifyPayeeFragment get() {
    return create();
  }

  public static ProjectVerifyPayeeFragment create() {
    return new ProjectVerifyPayeeFragment();
  }
}
