/*
 * Creates a CommentPresenter each time it is asked. b() forwards to get(), and get() to the static
 * create. create instantiates through createEmpty, then passes the presenter and the result of
 * provider.b() to PresenterBinder.bindPresenter before returning it. Nothing is kept between
 * calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class CommentPresenterProvider implements b_2<CommentPresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public CommentPresenter b() {
    return get();
  }

  public CommentPresenter get() {
    return create(provider);
  }

  public static CommentPresenter create(a_2<PostCommentApi> provider) {
    CommentPresenter commentPresenter = createEmpty();
    PresenterBinder.bindPresenter(commentPresenter, provider.b());
    return commentPresenter;
  }

  public static CommentPresenter createEmpty() {
    return new CommentPresenter();
      }


}
