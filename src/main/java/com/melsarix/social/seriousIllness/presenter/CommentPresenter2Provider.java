/*
 * Supplies a new CommentPresenter2 per request. get() calls the static create with the provider
 * field. create builds the bare instance via createEmpty and binds it through
 * PresenterBinder.bindPresenter using the result of provider.get(). Nothing is reused between
 * calls.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommentPresenter2Provider implements Factory<CommentPresenter2> {
  private Provider<PostCommentApi> provider;

  public CommentPresenter2Provider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public CommentPresenter2 get() {
    return create(provider);
  }

  public static CommentPresenter2 create(Provider<PostCommentApi> provider) {
    CommentPresenter2 commentPresenter2 = createEmpty();
    PresenterBinder.bindPresenter(commentPresenter2, provider.get());
    return commentPresenter2;
  }

  public static CommentPresenter2 createEmpty() {
    return new CommentPresenter2();
      }


}
