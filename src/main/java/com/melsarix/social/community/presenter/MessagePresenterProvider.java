/*
 * Dagger factory whose get() returns a new NewsListPresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class MessagePresenterProvider implements dagger.internal.Factory<NewsListPresenter> {
  @Override
  public NewsListPresenter get() {
    NewsListPresenter instance = new NewsListPresenter();
    return instance;
  }

  public static NewsListPresenter create() {
    return new MessagePresenterProvider().get();
  }
}
