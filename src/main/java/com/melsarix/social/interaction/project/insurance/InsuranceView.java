/*
 * The screen fed by InsurancePresenterImpl: the summary arrives only for the 'recommend' category,
 * banners and pages arrive on the main thread, and showProjects and showError get the load type
 * string.
 */
package com.melsarix.social.interaction.project.insurance;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface InsuranceView extends InteractionView {

    void showInsuranceSummary(InsuranceSummaryBean insuranceSummaryBean);
    void showBanners(List<BannerBean> banners);

    void showProjects(List<ProjectTemplateBean> projects, String type);

    void showError(String type);
}
