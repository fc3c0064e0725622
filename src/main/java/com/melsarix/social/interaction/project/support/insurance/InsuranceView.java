package com.melsarix.social.interaction.project.support.insurance;

import com.melsarix.social.interaction.BaseView;

/**
 * View callbacks of the insurance payment result page.
 */
public interface InsuranceView extends BaseView {

    /**
     * @param insuranceType leukemia, an_lian_zhen_ai or hong_fu_e_sheng
     */
    void showInsuranceCards(String insuranceType);

    void showFailure();
}
