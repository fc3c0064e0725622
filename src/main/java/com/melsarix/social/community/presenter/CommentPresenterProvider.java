/*
 * Dagger factory whose get() builds a new CommunityHomePresenter on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class CommentPresenterProvider implements dagger.internal.Factory<CommunityHomePresenter> {
  @Override
  public CommunityHomePresenter get() {
    CommunityHomePresenter instance = new CommunityHomePresenter();
    return instance;
  }

  public static CommunityHomePresenter create() {
    return new CommentPresenterProvider().get();
  }
}
