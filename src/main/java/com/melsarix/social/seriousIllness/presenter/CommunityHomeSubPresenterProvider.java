/*
 * Supplies a fresh CommunityHomeSubPresenter on every request. get() forwards to the static create.
 * create builds the instance through createEmpty and hands it, together with the result of
 * provider.get(), to PresenterBinder.bindPresenter before returning. Since no field keeps the
 * presenter, repeated calls return distinct objects.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommunityHomeSubPresenterProvider implements Factory<CommunityHomeSubPresenter> {
  private Provider<PostCommentApi> provider;

  public CommunityHomeSubPresenterProvider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public CommunityHomeSubPresenter get() {
    return create(provider);
  }

  public static CommunityHomeSubPresenter create(Provider<PostCommentApi> provider) {
    CommunityHomeSubPresenter communityHomeSubPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityHomeSubPresenter, provider.get());
    return communityHomeSubPresenter;
  }

  public static CommunityHomeSubPresenter createEmpty() {
    return new CommunityHomeSubPresenter();
      }


}
