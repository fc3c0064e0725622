/*
 * Returns a newly made CommunityHomePresenter2 each time. get() calls the static create with the
 * provider field. create obtains a bare instance from createEmpty and passes it, with the result of
 * provider.get(), to PresenterBinder.bindPresenter before returning. Each call therefore yields a
 * separate presenter.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommunityHomePresenter2Provider implements Factory<CommunityHomePresenter2> {
  private Provider<PostCommentApi> provider;

  public CommunityHomePresenter2Provider(Provider<PostCommentApi> provider) {
    this.provider = provider;
  }

  public CommunityHomePresenter2 get() {
    return create(provider);
  }

  public static CommunityHomePresenter2 create(Provider<PostCommentApi> provider) {
    CommunityHomePresenter2 communityHomePresenter2 = createEmpty();
    PresenterBinder.bindPresenter(communityHomePresenter2, provider.get());
    return communityHomePresenter2;
  }

  public static CommunityHomePresenter2 createEmpty() {
    return new CommunityHomePresenter2();
      }


}
