/*
 * Dagger factory whose get() builds a new PostPublishPresenter on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class SearchPresenterProvider implements dagger.internal.Factory<PostPublishPresenter> {
  @Override
  public PostPublishPresenter get() {
    PostPublishPresenter instance = new PostPublishPresenter();
    return instance;
  }

  public static PostPublishPresenter create() {
    return new SearchPresenterProvider().get();
  }
}
