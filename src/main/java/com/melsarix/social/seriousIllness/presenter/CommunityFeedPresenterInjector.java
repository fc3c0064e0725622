/*
 * Static helper that gives a CommunityFeedPresenter its ArticleApi by calling setArticleService on
 * it. CommunityFeedPresenterProvider.create calls it as its last step.
 */
package com.melsarix.social.seriousIllness.presenter;

import com.melsarix.social.seriousIllness.community.ArticleApi;

public final class CommunityFeedPresenterInjector {
  public static void injectArticleService(CommunityFeedPresenter instance, ArticleApi articleApi) {
    instance.setArticleService(articleApi);
  }
}
