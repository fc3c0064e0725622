/*
 * Creates a CommunityNewsPresenter per request, backed by the ArticleApi provider field. b()
 * delegates to get(), which calls the static create. create makes the bare instance through
 * createEmpty, then passes it and the result of provider.b() to PresenterBinder.bindPresenter
 * before returning. Nothing is reused between calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.a.a_2;

public final class CommunityNewsPresenterProvider implements b_2<CommunityNewsPresenter> {
  private a_2<ArticleApi> provider;

  @Override
  public CommunityNewsPresenter b() {
    return get();
  }

  public CommunityNewsPresenter get() {
    return create(provider);
  }

  public static CommunityNewsPresenter create(a_2<ArticleApi> provider) {
    CommunityNewsPresenter communityNewsPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityNewsPresenter, provider.b());
    return communityNewsPresenter;
  }

  public static CommunityNewsPresenter createEmpty() {
    return new CommunityNewsPresenter();
      }


}
