/*
 * Presenter for the report screen: submits the form, reloads on resume and reads the project from
 * the launching intent.
 */
package com.melsarix.social.ui.activity.project.report.love;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

import java.util.List;

public interface ProjectReportPresenter extends Presenter {

    void submitReport(String name, String card, String detail, List<String> imageList);

    void resume();

    void handleIntent(Intent intent);
}
