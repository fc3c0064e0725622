/*
 * Returns a fresh CommunityHeadPresenter whenever get() is called; it leads to the static create.
 * create instantiates through createEmpty and binds the new object with the result of
 * provider.get() via PresenterBinder.bindPresenter. No instance is cached, so each call wires up a
 * separate presenter.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommunityHeadPresenterProvider implements Factory<CommunityHeadPresenter> {
  private Provider<PostCommentApi> provider;

  public CommunityHeadPresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public CommunityHeadPresenter get() {
    return create(provider);
  }

  public static CommunityHeadPresenter create(Provider<PostCommentApi> provider) {
    CommunityHeadPresenter communityHeadPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityHeadPresenter, provider.get());
    return communityHeadPresenter;
  }

  public static CommunityHeadPresenter createEmpty() {
    return new CommunityHeadPresenter();
      }


}
