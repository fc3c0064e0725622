package com.melsarix.social.project.detail.sale;

import com.melsarix.social.project.detail.base.ProjectDetailPresenter;

/**
 * Actions the sale detail screen asks of its presenter, on top of the shared detail actions.
 */
public interface ProjectDetailSaleContract extends ProjectDetailPresenter {

    void onTestClick();

    /**
     * Opens the full project description.
     */
    void openProjectDetail();

    void openUserProfile();

    void contactOwner();

    void openRateDetail();

    void reload();

    void addShipping();

    void buyFoodInsurance();
}
