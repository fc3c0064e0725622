package com.melsarix.social.project.sold.presenter;

import com.melsarix.social.interaction.Presenter;

/**
 * Sale home: switches between its two tabs and opens the sale editor from the add button.
 */
public interface ProjectSalePresenter extends Presenter {

    void selectTab(int index);

    void onAddClicked();
}
