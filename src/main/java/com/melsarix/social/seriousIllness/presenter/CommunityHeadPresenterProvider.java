/*
 * Returns a fresh CommunityHeadPresenter whenever b() or get() is called; both lead to the static
 * create. create instantiates through createEmpty and binds the new object with the result of
 * provider.b() via PresenterBinder.bindPresenter. No instance is cached, so each call wires up a
 * separate presenter.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class CommunityHeadPresenterProvider implements b_2<CommunityHeadPresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public CommunityHeadPresenter b() {
    return get();
  }

  public CommunityHeadPresenter get() {
    return create(provider);
  }

  public static CommunityHeadPresenter create(a_2<PostCommentApi> provider) {
    CommunityHeadPresenter communityHeadPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityHeadPresenter, provider.b());
    return communityHeadPresenter;
  }

  public static CommunityHeadPresenter createEmpty() {
    return new CommunityHeadPresenter();
      }


}
