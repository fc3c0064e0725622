/*
 * Requests TrendListPresenter serves: showError loads a timeline page, and hideLoading marks
 * comments read.
 */
package com.melsarix.social.interaction.trend;

import com.melsarix.social.interaction.Interaction;

public interface TrendRefreshView extends Interaction {
    void showError(String tag);

    void hideLoading();
}
