/*
 * Contract for the screen that loads a love project and changes its day count.
 */
package com.melsarix.social.interaction.project.love.time.modify;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface LoveTimeModifyPresenter extends Presenter {
    void refresh();

    void handleIntent(Intent intent);

    void modifyDays(String days);
}
