/*
 * Creates a HomePresenter each time it is asked. b() calls get(), which passes the provider field
 * to the static create. create makes the bare presenter with createEmpty, then binds it through
 * PresenterBinder.bindPresenter using the result of provider.b(). Nothing is cached.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class HomePresenterProvider implements b_2<HomePresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public HomePresenter b() {
    return get();
  }

  public HomePresenter get() {
    return create(provider);
  }

  public static HomePresenter create(a_2<PostCommentApi> provider) {
    HomePresenter homePresenter = createEmpty();
    PresenterBinder.bindPresenter(homePresenter, provider.b());
    return homePresenter;
  }

  public static HomePresenter createEmpty() {
    return new HomePresenter();
      }


}
