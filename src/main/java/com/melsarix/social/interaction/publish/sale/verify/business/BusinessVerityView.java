package com.melsarix.social.interaction.publish.sale.verify.business;

/**
 * Page side of the company verification of a sale project.
 */
public interface BusinessVerityView {

    void setCommitEnabled(boolean enabled);

    void setResultOk();

    void onSubmitFinished();

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onComplete();
}
