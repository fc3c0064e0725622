/*
 * Creates a CommentPresenter each time it is asked. get() forwards to the static create. create
 * instantiates through createEmpty, then passes the presenter and the result of provider.get() to
 * PresenterBinder.bindPresenter before returning it. Nothing is kept between calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommentPresenterProvider implements Factory<CommentPresenter> {
  private Provider<PostCommentApi> provider;

  public CommentPresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public CommentPresenter get() {
    return create(provider);
  }

  public static CommentPresenter create(Provider<PostCommentApi> provider) {
    CommentPresenter commentPresenter = createEmpty();
    PresenterBinder.bindPresenter(commentPresenter, provider.get());
    return commentPresenter;
  }

  public static CommentPresenter createEmpty() {
    return new CommentPresenter();
      }


}
