/*
 * Dagger factory whose get() builds a new CommunityChannelFragment on every call; create() does
 * the same statically.
 */
package com.melsarix.social.community.post;

public final class PickerProvider implements dagger.internal.Factory<CommunityChannelFragment> {
  @Override
  public CommunityChannelFragment get() {
    CommunityChannelFragment instance = new CommunityChannelFragment();
    return instance;
  }

  public static CommunityChannelFragment create() {
    return new PickerProvider().get();
  }
}
