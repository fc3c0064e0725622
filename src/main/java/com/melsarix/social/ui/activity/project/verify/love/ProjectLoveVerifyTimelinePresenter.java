/*
 * Contract for the timeline presenter: handleIntent stores the launch data and loadTimeline
 * fetches the cards and hands them to the view.
 */
package com.melsarix.social.ui.activity.project.verify.love;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface ProjectLoveVerifyTimelinePresenter extends Presenter {

    void loadTimeline();

    void handleIntent(Intent intent);
}
