/*
 * Builds a new CommunityFeedPresenter on every request. b() defers to get(), which hands both
 * provider fields to the static create. create makes the bare instance and binds it with the
 * result of postCommentApiProvider.b() through PresenterBinder.bindPresenter. It then gives the
 * presenter an ArticleApi through CommunityFeedPresenterInjector.
 */
package com.melsarix.social.seriousIllness.presenter;

import a.a.b_2;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.a.a_2;

public final class CommunityFeedPresenterProvider implements b_2<CommunityFeedPresenter> {
  private a_2<PostCommentApi> postCommentApiProvider;

  private a_2<ArticleApi> articleApiProvider;

  @Override
  public CommunityFeedPresenter b() {
    return get();
  }

  public CommunityFeedPresenter get() {
    return create(postCommentApiProvider, articleApiProvider);
  }

  public static CommunityFeedPresenter create(a_2<PostCommentApi> postCommentApiProvider,
      a_2<ArticleApi> articleApiProvider) {
    CommunityFeedPresenter communityFeedPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityFeedPresenter, postCommentApiProvider.b());
    // This step runs after binding, so the ArticleApi is set on a presenter that PresenterBinder
    // has already processed; each call also draws a separate articleApiProvider.b() result.
    CommunityFeedPresenterInjector.injectArticleService(communityFeedPresenter, articleApiProvider.b());
    return communityFeedPresenter;
  }

  public static CommunityFeedPresenter createEmpty() {
    return new CommunityFeedPresenter();
      }


}
