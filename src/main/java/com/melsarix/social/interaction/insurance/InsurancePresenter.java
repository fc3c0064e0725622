/*
 * Declares the insurance screen's presenter operations: paged template loads, the summary, banners
 * and the category they use.
 */
package com.melsarix.social.interaction.insurance;

import com.melsarix.social.interaction.Presenter;

public interface InsurancePresenter extends Presenter {
    void loadTemplates(String type);

    void loadInsuranceSummary();

    void setCategory(String category);

    void loadBanners();
}
