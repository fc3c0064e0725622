package com.melsarix.social.interaction.publish.sale.verify.person;

/**
 * Page side of the personal verification of a sale project.
 */
public interface PersonVerityView {

    void setCommitEnabled(boolean enabled);

    void setResultOk();

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onComplete();
}
