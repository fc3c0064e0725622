/*
 * Builds a new CommunityFeedPresenter on every request. get() hands both provider fields to the
 * static create. create makes the bare instance and binds it with the result of
 * postCommentApiProvider.get() through PresenterBinder.bindPresenter. It then gives the presenter
 * an ArticleApi through CommunityFeedPresenterInjector.
 */
package com.melsarix.social.seriousIllness.presenter;

import dagger.internal.Factory;
import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.seriousIllness.community.ArticleApi;
import com.melsarix.social.seriousIllness.community.PostCommentApi;
import javax.inject.Provider;

public final class CommunityFeedPresenterProvider implements Factory<CommunityFeedPresenter> {
  private Provider<PostCommentApi> postCommentApiProvider;

  private Provider<ArticleApi> articleApiProvider;

  public CommunityFeedPresenterProvider(Provider<PostCommentApi> postCommentApiProvider,
      Provider<ArticleApi> articleApiProvider) {
    this.postCommentApiProvider = postCommentApiProvider;
    this.articleApiProvider = articleApiProvider;
  }

  public CommunityFeedPresenter get() {
    return create(postCommentApiProvider, articleApiProvider);
  }

  public static CommunityFeedPresenter create(Provider<PostCommentApi> postCommentApiProvider,
      Provider<ArticleApi> articleApiProvider) {
    CommunityFeedPresenter communityFeedPresenter = createEmpty();
    PresenterBinder.bindPresenter(communityFeedPresenter, postCommentApiProvider.get());
    // This step runs after binding, so the ArticleApi is set on a presenter that PresenterBinder
    // has already processed; each call also draws a separate articleApiProvider.get() result.
    CommunityFeedPresenterInjector.injectArticleService(communityFeedPresenter, articleApiProvider.get());
    return communityFeedPresenter;
  }

  public static CommunityFeedPresenter createEmpty() {
    return new CommunityFeedPresenter();
      }


}
