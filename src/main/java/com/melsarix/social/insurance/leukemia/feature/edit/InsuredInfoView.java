package com.melsarix.social.insurance.leukemia.feature.edit;

import com.melsarix.social.interaction.BaseView;

/**
 * View callbacks of the applicant and insured-person forms.
 */
public interface InsuredInfoView extends BaseView {

    void showInfo(String name, String cardNo, String phone, String relation);
}
