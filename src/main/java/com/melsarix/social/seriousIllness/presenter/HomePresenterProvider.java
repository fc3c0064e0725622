/*
 * Creates a HomePresenter each time it is asked. get() passes the provider field to the static
 * create. create makes the bare presenter with createEmpty, then binds it through
 * PresenterBinder.bindPresenter using the result of provider.get(). Nothing is cached.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class HomePresenterProvider implements Factory<HomePresenter> {
  private Provider<PostCommentApi> provider;

  public HomePresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public HomePresenter get() {
    return create(provider);
  }

  public static HomePresenter create(Provider<PostCommentApi> provider) {
    HomePresenter homePresenter = createEmpty();
    PresenterBinder.bindPresenter(homePresenter, provider.get());
    return homePresenter;
  }

  public static HomePresenter createEmpty() {
    return new HomePresenter();
      }


}
