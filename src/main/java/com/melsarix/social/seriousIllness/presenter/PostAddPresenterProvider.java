/*
 * Produces a fresh PostAddPresenter on each call. b() delegates to get(), which calls the static
 * create with the provider field. create gets a bare instance from createEmpty, then hands it with
 * the result of provider.b() to PresenterBinder.bindPresenter. No instance is reused.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class PostAddPresenterProvider implements b_2<PostAddPresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public PostAddPresenter b() {
    return get();
  }

  public PostAddPresenter get() {
    return create(provider);
  }

  public static PostAddPresenter create(a_2<PostCommentApi> provider) {
    PostAddPresenter postAddPresenter = createEmpty();
    PresenterBinder.bindPresenter(postAddPresenter, provider.b());
    return postAddPresenter;
  }

  public static PostAddPresenter createEmpty() {
    return new PostAddPresenter();
      }


}
