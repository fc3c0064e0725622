/*
 * Presenter contract for ending a project early from a description, after reading its launch
 * intent.
 */
package com.melsarix.social.interaction.earlytermination;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface EarlyTerminationPresenter extends Presenter {

    void endProject(String context);

    void handleIntent(Intent intent);
}
