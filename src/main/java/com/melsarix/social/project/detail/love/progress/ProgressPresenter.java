package com.melsarix.social.project.detail.love.progress;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * Loads the emergency-payment progress of one project.
 */
public interface ProgressPresenter extends Presenter {

    /**
     * Reads the "uuid" extra; this must happen before loadData.
     */
    void handleIntent(Intent intent);

    void loadData();

    /**
     * Drops the view and cancels the running request.
     */
    void detach();
}
