/*
 * Creates a fresh PostPresenter2 on each call. get() reaches the static create. create first
 * instantiates through createEmpty, then passes the new presenter and the result of provider.get()
 * to PresenterBinder.bindPresenter, and returns it. No instance is stored.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class PostPresenter2Provider implements Factory<PostPresenter2> {
  private Provider<PostCommentApi> provider;

  public PostPresenter2Provider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public PostPresenter2 get() {
    return create(provider);
  }

  public static PostPresenter2 create(Provider<PostCommentApi> provider) {
    PostPresenter2 postPresenter2 = createEmpty();
    PresenterBinder.bindPresenter(postPresenter2, provider.get());
    return postPresenter2;
  }

  public static PostPresenter2 createEmpty() {
    return new PostPresenter2();
      }


}
