/*
 * Builds a new ArticlePresenter per request, using the ArticleApi provider field rather than a
 * PostCommentApi one. get() forwards to the static create. create instantiates via createEmpty and
 * binds the result of provider.get() through PresenterBinder.bindPresenter. Nothing is cached.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.inject.Provider;

public final class ArticlePresenterProvider implements Factory<ArticlePresenter> {
  private Provider<ArticleApi> provider;

  public ArticlePresenterProvider(Provider<ArticleApi> provider) {
    this.provider = provider;
  }

  public ArticlePresenter get() {
    return create(provider);
  }

  public static ArticlePresenter create(Provider<ArticleApi> provider) {
    ArticlePresenter articlePresenter = createEmpty();
    PresenterBinder.bindPresenter(articlePresenter, provider.get());
    return articlePresenter;
  }

  public static ArticlePresenter createEmpty() {
    return new ArticlePresenter();
      }


}
