/*
 * Supplies a fresh CommunityHomeSubPresenter on every request. b() forwards to get(), and get() to
 * the static create. create builds the instance through createEmpty and hands it, together with
 * the result of provider.b(), to PresenterBinder.bindPresenter before returning. Since no field
 * keeps the presenter, repeated calls return distinct objects.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class CommunityHomeSubPresenterProvider implements b_2<CommunityHomeSubPresenter> {
  private a_2<PostCommentApi> provider;

  @Override
  public CommunityHomeSubPresenter b() {
    return get();
  }

  public CommunityHomeSubPresenter get() {
    return create(provider);
  }

  public static CommunityHomeSubPresenter create(a_2<PostCommentApi> provider) {
    CommunityHomeSubPresenter communityHomeSubPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityHomeSubPresenter, provider.b());
    return communityHomeSubPresenter;
  }

  public static CommunityHomeSubPresenter createEmpty() {
    return new CommunityHomeSubPresenter();
      }


}
