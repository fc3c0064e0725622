/*
 * Builds a new ArticleListPresenter per call from the ArticleApi provider field. get() routes into
 * the static create. create instantiates through createEmpty and passes the presenter with the
 * result of provider.get() to PresenterBinder.bindPresenter. The bound presenter is returned, and
 * none is stored for reuse.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.inject.Provider;

public final class ArticleListPresenterProvider implements Factory<ArticleListPresenter> {
  private Provider<ArticleApi> provider;

  public ArticleListPresenterProvider(Provider<ArticleApi> provider) {
    this.provider = provider;
  }

  public ArticleListPresenter get() {
    return create(provider);
  }

  public static ArticleListPresenter create(Provider<ArticleApi> provider) {
    ArticleListPresenter articleListPresenter = createEmpty();
    PresenterBinder.bindPresenter(articleListPresenter, provider.get());
    return articleListPresenter;
  }

  public static ArticleListPresenter createEmpty() {
    return new ArticleListPresenter();
      }


}
