/*
 * Builds a new CommunityPresenter on each call. Unlike the presenter-package providers, it wires
 * the instance through Dispatcher.dispatch rather than PresenterBinder. get() leads to the static
 * create, which instantiates via createEmpty. create then passes the presenter with the result of
 * provider.get() to Dispatcher.dispatch.
 */
package com.melsarix.social.seriousIllness.community;

import dagger.internal.Factory;
import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.seriousIllness.api.CommunityApi;
import javax.inject.Provider;

public final class CommunityPresenterProvider implements Factory<CommunityPresenter> {
  private Provider<CommunityApi> provider;

  public CommunityPresenterProvider(Provider<CommunityApi> provider) {
    this.provider = provider;
  }

  public CommunityPresenter get() {
    return create(provider);
  }

  public static CommunityPresenter create(Provider<CommunityApi> provider) {
    CommunityPresenter communityPresenter = createEmpty();
    Dispatcher.dispatch(communityPresenter, provider.get());
    return communityPresenter;
  }

  public static CommunityPresenter createEmpty() {
    return new CommunityPresenter();
      }


}
