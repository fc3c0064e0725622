package com.melsarix.social.project.dream.presenter;

import com.melsarix.social.interaction.Presenter;

/**
 * Dream home: switches between its two tabs and opens the dream editor from the add button.
 */
public interface DreamTabPresenter extends Presenter {

    void onTabClicked(int index);

    void onAddClicked();
}
