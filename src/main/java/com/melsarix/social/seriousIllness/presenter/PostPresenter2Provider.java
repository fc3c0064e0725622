/*
 * Creates a fresh PostPresenter2 on each call. b() and get() both reach the static create. create
 * first instantiates through createEmpty, then passes the new presenter and the result of
 * provider.b() to PresenterBinder.bindPresenter, and returns it. No instance is stored.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class PostPresenter2Provider implements b_2<PostPresenter2> {
  private a_2<PostCommentApi> provider;

  @Override
  public PostPresenter2 b() {
    return get();
  }

  public PostPresenter2 get() {
    return create(provider);
  }

  public static PostPresenter2 create(a_2<PostCommentApi> provider) {
    PostPresenter2 postPresenter2 = createEmpty();
    PresenterBinder.bindPresenter(postPresenter2, provider.b());
    return postPresenter2;
  }

  public static PostPresenter2 createEmpty() {
    return new PostPresenter2();
      }


}
