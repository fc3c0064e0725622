/*
 * Makes a new PostDetailPresenter whenever get() is called, which ends in the static create. create
 * builds the instance through createEmpty and passes it, together with the result of
 * provider.get(), to PresenterBinder.bindPresenter. The presenter is returned only after that
 * binding, and none is cached.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class PostDetailPresenterProvider implements Factory<PostDetailPresenter> {
  private Provider<PostCommentApi> provider;

  public PostDetailPresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public PostDetailPresenter get() {
    return create(provider);
  }

  public static PostDetailPresenter create(Provider<PostCommentApi> provider) {
    PostDetailPresenter postDetailPresenter = createEmpty();
    PresenterBinder.bindPresenter(postDetailPresenter, provider.get());
    return postDetailPresenter;
  }

  public static PostDetailPresenter createEmpty() {
    return new PostDetailPresenter();
      }


}
