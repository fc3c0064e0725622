/*
 * Dagger factory whose get() builds a new CommentListPresenter on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class FundingPresenterProvider implements dagger.internal.Factory<CommentListPresenter> {
  @Override
  public CommentListPresenter get() {
    CommentListPresenter instance = new CommentListPresenter();
    return instance;
  }

  public static CommentListPresenter create() {
    return new FundingPresenterProvider().get();
  }
}
