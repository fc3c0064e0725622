/*
 * Declares the trend actions a project page can request: loading another page of trends and
 * opening the trend page.
 */
package com.melsarix.social.interaction.project.trend;

import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentView;

public interface TrendView extends ProjectCommentView {
    void loadMore(String uuid);

    void openTrendPage();
}
