/*
 * Supplies a new CommentPresenter2 per request. b() calls get(), and get() calls the static create
 * with the provider field. create builds the bare instance via createEmpty and binds it through
 * PresenterBinder.bindPresenter using the result of provider.b(). Nothing is reused between calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class CommentPresenter2Provider implements b_2<CommentPresenter2> {
  private a_2<PostCommentApi> provider;

  @Override
  public CommentPresenter2 b() {
    return get();
  }

  public CommentPresenter2 get() {
    return create(provider);
  }

  public static CommentPresenter2 create(a_2<PostCommentApi> provider) {
    CommentPresenter2 commentPresenter2 = createEmpty();
    PresenterBinder.bindPresenter(commentPresenter2, provider.b());
    return commentPresenter2;
  }

  public static CommentPresenter2 createEmpty() {
    return new CommentPresenter2();
      }


}
