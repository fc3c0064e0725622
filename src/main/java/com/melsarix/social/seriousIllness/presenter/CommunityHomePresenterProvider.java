/*
 * Supplies a new CommunityHomePresenter on every request. b() and get() both route to the static
 * create. create builds a bare instance through createEmpty and passes it, with the result of
 * provider.b(), to PresenterBinder.bindPresenter. Nothing is cached, so every call returns a
 * separate presenter.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class CommunityHomePresenterProvider implements b_2<CommunityHomePresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public CommunityHomePresenter b() {
    return get();
  }

  public CommunityHomePresenter get() {
    return create(provider);
  }

  public static CommunityHomePresenter create(a_2<PostCommentApi> provider) {
    CommunityHomePresenter communityHomePresenter = createEmpty();
    PresenterBinder.bindPresenter(communityHomePresenter, provider.b());
    return communityHomePresenter;
  }

  public static CommunityHomePresenter createEmpty() {
    return new CommunityHomePresenter();
      }


}
