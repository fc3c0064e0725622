/*
 * Builds a new CommunityPresenter on each call. Unlike the presenter-package providers, it wires
 * the instance through Dispatcher.dispatch rather than PresenterBinder. b() and get() lead to the
 * static create, which instantiates via createEmpty. create then passes the presenter with the
 * result of provider.b() to Dispatcher.dispatch.
 */
package com.melsarix.social.seriousIllness.community;

import a.a.b_2;
import com.melsarix.social.core.lifecycle.Dispatcher;
import com.melsarix.social.seriousIllness.api.CommunityApi;
import javax.a.a_2;

public final class CommunityPresenterProvider implements b_2<CommunityPresenter> {
  private a_2<CommunityApi> provider;

  @Override
  public CommunityPresenter b() {
    return get();
  }

  public CommunityPresenter get() {
    return create(provider);
  }

  public static CommunityPresenter create(a_2<CommunityApi> provider) {
    CommunityPresenter communityPresenter = createEmpty();
    Dispatcher.dispatch(communityPresenter, provider.b());
    return communityPresenter;
  }

  public static CommunityPresenter createEmpty() {
    return new CommunityPresenter();
      }


}
