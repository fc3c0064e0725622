/*
 * Contract for changing a love project's fundraising duration: read the project uuid, submit a new
 * day count, or cancel and reload the project.
 */
package com.melsarix.social.interaction.project.modify.love.time;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

/**
 * 筹款时间
 */
public interface TimeEditView extends Interaction {

    void submitDays(String day);

    void cancel();

    void handleIntent(Intent intent);
}
