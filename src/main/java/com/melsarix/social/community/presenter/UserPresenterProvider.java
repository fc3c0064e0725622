/*
 * Dagger factory whose get() returns a new CourseListPresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class UserPresenterProvider implements dagger.internal.Factory<CourseListPresenter> {
  @Override
  public CourseListPresenter get() {
    CourseListPresenter instance = new CourseListPresenter();
    return instance;
  }

  public static CourseListPresenter create() {
    return new UserPresenterProvider().get();
  }
}
