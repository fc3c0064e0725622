/*
 * Dagger factory whose get() builds a new CommunityPostPresenter on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class DetailPresenterProvider implements dagger.internal.Factory<CommunityPostPresenter> {
  @Override
  public CommunityPostPresenter get() {
    CommunityPostPresenter instance = new CommunityPostPresenter();
    return instance;
  }

  public static CommunityPostPresenter create() {
    return new DetailPresenterProvider().get();
  }
}
