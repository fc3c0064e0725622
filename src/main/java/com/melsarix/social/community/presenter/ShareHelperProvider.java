/*
 * Dagger factory whose get() returns a new ChannelPresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.presenter;

public final class ShareHelperProvider implements dagger.internal.Factory<ChannelPresenter> {
  @Override
  public ChannelPresenter get() {
    ChannelPresenter instance = new ChannelPresenter();
    return instance;
  }

  public static ChannelPresenter create() {
    return new ShareHelperProvider().get();
  }
}
