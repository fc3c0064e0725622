/*
 * Presenter contract: parse the launching intent first, then load the ad cards and the
 * recommendation cards.
 */
package com.melsarix.social.interaction.project.support.pay;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface SupportSuccessView extends Interaction {

    void parseIntent(Intent intent);

    void loadAdCards();

    void loadRecommendCards();

    String getUuid();

}
