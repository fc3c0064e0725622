/*
 * Dagger factory whose get() returns a new PostListPresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class ProfilePresenterProvider implements dagger.internal.Factory<PostListPresenter> {
  @Override
  public PostListPresenter get() {
    PostListPresenter instance = new PostListPresenter();
    return instance;
  }

  public static PostListPresenter create() {
    return new ProfilePresenterProvider().get();
  }
}
