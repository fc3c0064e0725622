/*
 * Gives a CommunityFeedPresenter its ArticleApi model through setModel, and does nothing else.
 */
package com.melsarix.social.community.presenter;

import com.melsarix.social.community.api2.ArticleApi;

public final class ShareDialogBinder {
  public static void bind(CommunityFeedPresenter target, ArticleApi articleApi) {
    target.setModel(articleApi);
  }
}
