/*
 * Dagger factory whose get() returns a new CommentPresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class SettingsPresenterProvider implements dagger.internal.Factory<CommentPresenter> {
  @Override
  public CommentPresenter get() {
    CommentPresenter instance = new CommentPresenter();
    return instance;
  }

  public static CommentPresenter create() {
    return new SettingsPresenterProvider().get();
  }
}
