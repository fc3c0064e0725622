/*
 * Turns payment status results into navigation. initPresenter, an override of PayStateActivity,
 * creates a PayStatusChecker that reads the launch intent and reports back through the
 * PayStatusView callbacks. Every success path first sets result -1 (Activity.RESULT_OK) for the
 * caller, then opens one of four targets: order detail, the social success screen, the new success
 * screen, or a web result page built on ApiUrls.baseUrl. The failure and unknown-status paths set
 * no result and open other screens, and onDestroy releases the presenter.
 */
package com.melsarix.social.ui.activity.project.support;

import com.melsarix.social.bean.pay.PayAnLianStatusBean;
import com.melsarix.social.bean.pay.PayHFESStatusBean;
import com.melsarix.social.bean.pay.PayLeukemiaStatusBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.interaction.pay.status.PayStatusChecker;
import com.melsarix.social.interaction.pay.status.PayStatusPresenter;
import com.melsarix.social.interaction.pay.status.PayStatusView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.pay.PayStateActivity;
import com.melsarix.social.util.PageRouter;

public class ProjectSupportStateActivity extends PayStateActivity implements PayStatusView {
    private PayStatusPresenter presenter;

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void onOrderGoodsReady(int orderId) {
        setResult(RESULT_OK);
        PageRouter.openOrderDetail(this, orderId);
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showPayFailed() {
        // The failure page is baseUrl with status=2 and no other parameters, and no result is set
        // on this path.
        PageRouter.openUri(this, ApiUrls.baseUrl.buildUpon().appendQueryParameter("status", "2").build());
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showSupportSuccess(String id, String title, String image, String template, double money, String canCompleteOrder, ProjectSupportInsuranceButton insuranceButton) {
        setResult(RESULT_OK);
        // money is cast to int before formatting, so 12.9 is sent as "12".
        PageRouter.openSocialSuccess(this, id, title, image, template, String.valueOf((int) money), canCompleteOrder, insuranceButton);
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showSupportDetail(String verification, String orderId, String nextUrl) {
        setResult(RESULT_OK);
        PageRouter.openNewSuccess(this, verification, orderId, nextUrl);
    }

    @Override // com.melsarix.social.ui.activity.pay.PayStateActivity
    protected void initPresenter() {
        // onDestroy calls presenter.onDestroy without a null check, so this must have run by then.
        this.presenter = new PayStatusChecker(this, this);
        this.presenter.handleIntent(getIntent());
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showStatusUnknown() {
        PageRouter.openSupportFailed(this);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showPaySuccess(PayHFESStatusBean responseBean, String orderInfo) {
        setResult(RESULT_OK);
        // The three showPaySuccess overloads build the same query keys (template, status,
        // next_url, the share fields, jump_url and order) and differ only in the template value
        // and in which bean fields fill them; here next_url takes redirect and jump_url takes
        // shareRedirect.
        PageRouter.openUri(this, ApiUrls.baseUrl.buildUpon().appendQueryParameter("template", "hong_fu_e_sheng").appendQueryParameter("status", responseBean.state).appendQueryParameter("next_url", responseBean.redirect).appendQueryParameter("share_title", responseBean.shareTitle).appendQueryParameter("share_content", responseBean.shareContent).appendQueryParameter("share_image_url", responseBean.shareImage).appendQueryParameter("jump_url", responseBean.shareRedirect).appendQueryParameter("order", orderInfo).build());
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showPaySuccess(PayLeukemiaStatusBean responseBean, String orderInfo) {
        setResult(RESULT_OK);
        // For leukemia, next_url comes from insuranceUrl and the share fields from title, content
        // and imageUrl.
        PageRouter.openUri(this, ApiUrls.baseUrl.buildUpon().appendQueryParameter("template", "leukemia").appendQueryParameter("status", responseBean.state).appendQueryParameter("next_url", responseBean.insuranceUrl).appendQueryParameter("share_title", responseBean.title).appendQueryParameter("share_content", responseBean.content).appendQueryParameter("share_image_url", responseBean.imageUrl).appendQueryParameter("jump_url", responseBean.jumpUrl).appendQueryParameter("order", orderInfo).build());
    }

    @Override // com.melsarix.social.interaction.pay.status.PayStatusView
    public void showPaySuccess(PayAnLianStatusBean responseBean, String orderInfo) {
        setResult(RESULT_OK);
        // For an_lian_zhen_ai, next_url is the electronic policy url.
        PageRouter.openUri(this, ApiUrls.baseUrl.buildUpon().appendQueryParameter("template", "an_lian_zhen_ai").appendQueryParameter("status", responseBean.state).appendQueryParameter("next_url", responseBean.electronicPolicyUrl).appendQueryParameter("share_title", responseBean.shareTitle).appendQueryParameter("share_content", responseBean.shareContent).appendQueryParameter("share_image_url", responseBean.shareImage).appendQueryParameter("jump_url", responseBean.shareRedirect).appendQueryParameter("order", orderInfo).build());
    }
}
