/*
 * Presenter contract for the support-success screen; the implementation reads ids in handleIntent3
 * that the load and open methods then use.
 */
package com.melsarix.social.interaction.project.supportsuccess;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface SupportSuccessPresenter extends Interaction {

    void handleIntent3(Intent intent);

    String getUuid();

    void loadSupportAds();

    void loadDoingList();

    void openProjectDetail();

    void openOrderDetail();

    void openLink(String link);
}
