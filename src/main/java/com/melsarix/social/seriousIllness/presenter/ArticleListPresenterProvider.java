/*
 * Builds a new ArticleListPresenter per call from the ArticleApi provider field. b() and get()
 * both route into the static create. create instantiates through createEmpty and passes the
 * presenter with the result of provider.b() to PresenterBinder.bindPresenter. The bound presenter
 * is returned, and none is stored for reuse.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import javax.a.a_2;

public final class ArticleListPresenterProvider implements b_2<ArticleListPresenter> {
  private a_2<ArticleApi> provider;

  @Override
  public ArticleListPresenter b() {
    return get();
  }

  public ArticleListPresenter get() {
    return create(provider);
  }

  public static ArticleListPresenter create(a_2<ArticleApi> provider) {
    ArticleListPresenter articleListPresenter = createEmpty();
    PresenterBinder.bindPresenter(articleListPresenter, provider.b());
    return articleListPresenter;
  }

  public static ArticleListPresenter createEmpty() {
    return new ArticleListPresenter();
      }


}
