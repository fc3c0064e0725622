/*
 * Dagger factory whose get() builds a new CommunityPostPresenter2 on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class CouponPresenterProvider implements dagger.internal.Factory<CommunityPostPresenter2> {
  @Override
  public CommunityPostPresenter2 get() {
    CommunityPostPresenter2 instance = new CommunityPostPresenter2();
    return instance;
  }

  public static CommunityPostPresenter2 create() {
    return new CouponPresenterProvider().get();
  }
}
