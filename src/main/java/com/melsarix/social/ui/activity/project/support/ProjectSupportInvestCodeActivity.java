/*
 * Pay-code screen for equity support that fills in the hooks of PayCodeActivity with a
 * SupportInvestCodePresenter. initPresenter creates the presenter and hands it the intent,
 * loadData starts it, and pay forwards the chosen pay mode. The presenter then calls goToPay to
 * open payment.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;

import com.melsarix.social.interaction.project.support.invest.code.SupportInvestCodePresenter;
import com.melsarix.social.interaction.project.support.invest.code.SupportInvestCodePresenterImpl;
import com.melsarix.social.interaction.project.support.invest.code.SupportInvestCodeView;
import com.melsarix.social.ui.activity.pay.PayCodeActivity;
import com.melsarix.social.util.UriRouter;

/**
 * 支持页面-股权二维码
 */
public class ProjectSupportInvestCodeActivity extends PayCodeActivity implements SupportInvestCodeView {

    private SupportInvestCodePresenter presenter;

    @Override
    protected String getTitleText() {
        return "支持项目";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // presenter is assigned only in initPresenter, so this relies on that hook having run
        // before the activity is destroyed.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        if (presenter == null) {
            presenter = new SupportInvestCodePresenterImpl(this, this);
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    protected void pay(String payMode) {
        presenter.pay(payMode);
    }

    @Override
    public void goToPay(String payMode, String payResultUrl) {
        // The payment is tagged "invest", and the last two arguments are passed as empty strings.
        UriRouter.startPay(this, payMode, "invest", payResultUrl, "", "");
    }
}
