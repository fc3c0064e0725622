/*
 * Dagger factory whose get() returns a new CommentPresenter2 each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class WalletPresenterProvider implements dagger.internal.Factory<CommentPresenter2> {
  @Override
  public CommentPresenter2 get() {
    CommentPresenter2 instance = new CommentPresenter2();
    return instance;
  }

  public static CommentPresenter2 create() {
    return new WalletPresenterProvider().get();
  }
}
