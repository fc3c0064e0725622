/*
 * View click listener that forwards its ClickCallback, its dialog and the clicked view to
 * DialogHelper.onH5PageConfirmClick, then reports the click to the SensorsData tracker.
 */
package com.melsarix.social.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melsarix.social.project.love.listener.ClickCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 项目弹窗点击监听
 */
final class ProjectDialogClickListener implements View.OnClickListener {

    private final ClickCallback project;
    private final AlertDialog dialog;

    ProjectDialogClickListener(ClickCallback project, AlertDialog dialog) {
        this.project = project;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The helper runs before tracking, so if it throws, the click is not tracked.
        DialogHelper.onH5PageConfirmClick(project, dialog, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
