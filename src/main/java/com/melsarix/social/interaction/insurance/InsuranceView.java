/*
 * Callbacks the insurance presenter uses to hand the screen its summary, paged templates with
 * their load type, and banners; loading and error display are inherited from BaseView.
 */
package com.melsarix.social.interaction.insurance;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface InsuranceView extends BaseView {

    void showInsuranceSummary(InsuranceSummaryBean summaryBean);

    void showLoadState(String type);

    void showTemplates(List<ProjectTemplateBean> templates, String type);

    void showBanners(List<BannerBean> banners);

}
