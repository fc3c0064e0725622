/*
 * Presenter contract for the support result screen; parseIntent must run before either card load.
 */
package com.melsarix.social.interaction.projectsupport.view;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface SupportSuccessPresenter extends Presenter {

    void loadSuccessCards();

    void parseIntent(Intent intent);

    String getUuid();

    void loadRecommendCards();

}
