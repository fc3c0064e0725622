/*
 * Makes a new PostDetailPresenter whenever b() or get() is called, both ending in the static
 * create. create builds the instance through createEmpty and passes it, together with the result
 * of provider.b(), to PresenterBinder.bindPresenter. The presenter is returned only after that
 * binding, and none is cached.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class PostDetailPresenterProvider implements b_2<PostDetailPresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public PostDetailPresenter b() {
    return get();
  }

  public PostDetailPresenter get() {
    return create(provider);
  }

  public static PostDetailPresenter create(a_2<PostCommentApi> provider) {
    PostDetailPresenter postDetailPresenter = createEmpty();
    PresenterBinder.bindPresenter(postDetailPresenter, provider.b());
    return postDetailPresenter;
  }

  public static PostDetailPresenter createEmpty() {
    return new PostDetailPresenter();
      }


}
