/*
 * Contract for the verify-result screen: read the launching Intent, check the edit result, open
 * the follow-up page, and share on a chosen channel.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface ProjectVerifyView extends Interaction {
    void checkEditResult();

    void openVerifyPage();

    void onShareRequested(int channel);

    void handleIntent3(Intent intent);

    void onResumed();
}
