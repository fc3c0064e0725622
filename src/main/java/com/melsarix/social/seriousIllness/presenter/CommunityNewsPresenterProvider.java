/*
 * Creates a CommunityNewsPresenter per request, backed by the ArticleApi provider field. get()
 * calls the static create. create makes the bare instance through createEmpty, then passes it and
 * the result of provider.get() to PresenterBinder.bindPresenter before returning. Nothing is reused
 * between calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.inject.Provider;

public final class CommunityNewsPresenterProvider implements Factory<CommunityNewsPresenter> {
  private Provider<ArticleApi> provider;

  public CommunityNewsPresenterProvider(Provider<ArticleApi> provider) {
    this.provider = provider;
  }

  public CommunityNewsPresenter get() {
    return create(provider);
  }

  public static CommunityNewsPresenter create(Provider<ArticleApi> provider) {
    CommunityNewsPresenter communityNewsPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityNewsPresenter, provider.get());
    return communityNewsPresenter;
  }

  public static CommunityNewsPresenter createEmpty() {
    return new CommunityNewsPresenter();
      }


}
