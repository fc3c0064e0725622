package com.melsarix.social.interaction.publish.sale.verify;

/**
 * Page side shared by the personal and the company verification of a sale project.
 */
public interface SaleVerityView {

    void setCommitEnabled(boolean enabled);

    void setResultOk();

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onComplete();
}
