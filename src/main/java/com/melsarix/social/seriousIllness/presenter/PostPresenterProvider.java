/*
 * Returns a newly built PostPresenter per call. b() and get() funnel into the static create.
 * create instantiates the presenter through createEmpty and binds it with the result of
 * provider.b() via PresenterBinder.bindPresenter. Since no instance is stored, repeated calls give
 * distinct presenters.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class PostPresenterProvider implements b_2<PostPresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public PostPresenter b() {
    return get();
  }

  public PostPresenter get() {
    return create(provider);
  }

  public static PostPresenter create(a_2<PostCommentApi> provider) {
    PostPresenter postPresenter = createEmpty();
    PresenterBinder.bindPresenter(postPresenter, provider.b());
    return postPresenter;
  }

  public static PostPresenter createEmpty() {
    return new PostPresenter();
      }


}
