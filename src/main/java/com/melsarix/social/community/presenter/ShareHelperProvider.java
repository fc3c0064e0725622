package com.melsarix.social.community.presenter;

/**
 * get() returns a new ChannelPresenter each time it is called.
 */
public final class ShareHelperProvider implements c.a.b_2<ChannelPresenter> {
  @Override
  public ChannelPresenter get() {
    ChannelPresenter instance = new ChannelPresenter();
    return instance;
  }

  /**
   * Static form of get() for callers without a provider.
   */
  public static ChannelPresenter create() {
    return new ShareHelperProvider().get();
  }
}
