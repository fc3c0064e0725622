/*
 * Dagger factory whose get() builds a new ArticleListPresenter on every call; create() does the
 * same statically.
 */
package com.melsarix.social.community.presenter;

public final class OrderPresenterProvider implements dagger.internal.Factory<ArticleListPresenter> {
  @Override
  public ArticleListPresenter get() {
    ArticleListPresenter instance = new ArticleListPresenter();
    return instance;
  }

  public static ArticleListPresenter create() {
    return new OrderPresenterProvider().get();
  }
}
