/*
 * Adds paging, plus the avatar and nickname of the stored trend's author, to the trend comment
 * presenter.
 */
package com.melsarix.social.interaction.trend.user;

import com.melsarix.social.interaction.trend.detail.comment.TrendCommentPresenter;

public interface TrendUserPresenter extends TrendCommentPresenter {
    void loadMoreTrends();

    String getAvatar();

    String getNickname();
}
