package com.melsarix.social.interaction.project.support.insurance;

import android.content.Intent;

/**
 * Presenter of the insurance payment result page.
 */
public interface InsurancePresenter {

    void handleIntent(Intent intent);

    void share(int shareTo);

    void viewInsurance();

    void viewPolicy();

    void viewElectronicPolicy();

    void addProtectionForFamily();

    String getUserName();

    String getUserTel();

    void goBack();

    void destroy();
}
