/*
 * Dagger factory whose get() builds a new CommunityFeedPresenter on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class ShareDialogProvider implements dagger.internal.Factory<CommunityFeedPresenter> {
  @Override
  public CommunityFeedPresenter get() {
    CommunityFeedPresenter instance = new CommunityFeedPresenter();
    return instance;
  }

  public static CommunityFeedPresenter create() {
    return new ShareDialogProvider().get();
  }
}
