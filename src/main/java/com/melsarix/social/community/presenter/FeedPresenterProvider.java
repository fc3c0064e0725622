/*
 * Dagger factory whose get() builds a new CommunityHomePresenter2 on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class FeedPresenterProvider implements dagger.internal.Factory<CommunityHomePresenter2> {
  @Override
  public CommunityHomePresenter2 get() {
    CommunityHomePresenter2 instance = new CommunityHomePresenter2();
    return instance;
  }

  public static CommunityHomePresenter2 create() {
    return new FeedPresenterProvider().get();
  }
}
