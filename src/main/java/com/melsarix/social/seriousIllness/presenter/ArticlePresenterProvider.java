/*
 * Builds a new ArticlePresenter per request, using the ArticleApi provider field rather than a
 * PostCommentApi one. b() forwards to get() and then to the static create. create instantiates via
 * createEmpty and binds the result of provider.b() through PresenterBinder.bindPresenter. Nothing
 * is cached.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.a.a_2;

public final class ArticlePresenterProvider implements b_2<ArticlePresenter> {
  private a_2<ArticleApi> provider;

  @Override
  public ArticlePresenter b() {
    return get();
  }

  public ArticlePresenter get() {
    return create(provider);
  }

  public static ArticlePresenter create(a_2<ArticleApi> provider) {
    ArticlePresenter articlePresenter = createEmpty();
    PresenterBinder.bindPresenter(articlePresenter, provider.b());
    return articlePresenter;
  }

  public static ArticlePresenter createEmpty() {
    return new ArticlePresenter();
      }


}
