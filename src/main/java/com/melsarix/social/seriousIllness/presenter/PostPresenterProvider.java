/*
 * Returns a newly built PostPresenter per call. get() funnels into the static create. create
 * instantiates the presenter through createEmpty and binds it with the result of provider.get() via
 * PresenterBinder.bindPresenter. Since no instance is stored, repeated calls give distinct
 * presenters.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class PostPresenterProvider implements Factory<PostPresenter> {
  private Provider<PostCommentApi> provider;

  public PostPresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public PostPresenter get() {
    return create(provider);
  }

  public static PostPresenter create(Provider<PostCommentApi> provider) {
    PostPresenter postPresenter = createEmpty();
    PresenterBinder.bindPresenter(postPresenter, provider.get());
    return postPresenter;
  }

  public static PostPresenter createEmpty() {
    return new PostPresenter();
      }


}
