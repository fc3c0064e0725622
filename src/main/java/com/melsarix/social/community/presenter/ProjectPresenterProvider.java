/*
 * Dagger factory whose get() builds a new CommunityHomePresenter3 with no arguments on every call;
 * create() does the same statically.
 */
package com.melsarix.social.community.presenter;

public final class ProjectPresenterProvider implements dagger.internal.Factory<CommunityHomePresenter3> {
  @Override
  public CommunityHomePresenter3 get() {
    CommunityHomePresenter3 instance = new CommunityHomePresenter3();
    return instance;
  }

  public static CommunityHomePresenter3 create() {
    return new ProjectPresenterProvider().get();
  }
}
