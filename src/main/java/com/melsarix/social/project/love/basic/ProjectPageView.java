/*
 * A BaseView that can also show a warning message and hide progress.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.interaction.BaseView;

public interface ProjectPageView extends BaseView {
    void showMessage4(String warning);

    void hideProgress();
}
