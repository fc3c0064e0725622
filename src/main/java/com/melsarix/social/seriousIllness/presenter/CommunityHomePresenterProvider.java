/*
 * Supplies a new CommunityHomePresenter on every request. get() routes to the static create. create
 * builds a bare instance through createEmpty and passes it, with the result of provider.get(), to
 * PresenterBinder.bindPresenter. Nothing is cached, so every call returns a separate presenter.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommunityHomePresenterProvider implements Factory<CommunityHomePresenter> {
  private Provider<PostCommentApi> provider;

  public CommunityHomePresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public CommunityHomePresenter get() {
    return create(provider);
  }

  public static CommunityHomePresenter create(Provider<PostCommentApi> provider) {
    CommunityHomePresenter communityHomePresenter = createEmpty();
    PresenterBinder.bindPresenter(communityHomePresenter, provider.get());
    return communityHomePresenter;
  }

  public static CommunityHomePresenter createEmpty() {
    return new CommunityHomePresenter();
      }


}
