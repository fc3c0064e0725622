/*
 * Declares the support-success screen's operations: reading the launching intent, loading
 * promotion and ad cards, opening links and the order, and finishing.
 */
package com.melsarix.social.interaction.supportsuccess;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface SupportSuccessPresenter extends Presenter {

    void loadDoingList();

    void openOrderDetail();

    void openUrl(String url);

    void handleIntent(Intent intent);

    void loadAdCards();

    String getUuid();

    void finishSupport();
}
