/*
 * Dagger factory returning a new CommunityFragment from each get() call; create() is the static
 * shortcut.
 */
package com.melsarix.social.community.post;

public final class DialogProvider implements dagger.internal.Factory<CommunityFragment> {
  @Override
  public CommunityFragment get() {
    CommunityFragment instance = new CommunityFragment();
    return instance;
  }

  public static CommunityFragment create() {
    return new DialogProvider().get();
  }
}
