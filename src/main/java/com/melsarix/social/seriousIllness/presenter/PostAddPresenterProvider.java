/*
 * Produces a fresh PostAddPresenter on each call. get() calls the static create with the provider
 * field. create gets a bare instance from createEmpty, then hands it with the result of
 * provider.get() to PresenterBinder.bindPresenter. No instance is reused.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class PostAddPresenterProvider implements Factory<PostAddPresenter> {
  private Provider<PostCommentApi> provider;

  public PostAddPresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public PostAddPresenter get() {
    return create(provider);
  }

  public static PostAddPresenter create(Provider<PostCommentApi> provider) {
    PostAddPresenter postAddPresenter = createEmpty();
    PresenterBinder.bindPresenter(postAddPresenter, provider.get());
    return postAddPresenter;
  }

  public static PostAddPresenter createEmpty() {
    return new PostAddPresenter();
      }


}
