/*
 * Presenter contract for the insurance project list: the category comes first, then banners, paged
 * projects and a summary.
 */
package com.melsarix.social.interaction.project.insurance;

import com.melsarix.social.interaction.Interaction;

public interface InsurancePresenter extends Interaction {

    void setCategory(String category);

    void loadBanners();

    void loadProjects(String type);

    void loadInsuranceSummary();
}
