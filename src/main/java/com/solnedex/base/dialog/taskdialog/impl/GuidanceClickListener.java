/*
 * Package-private click listener that holds its GuidanceDialog. On a click it calls the dialog's
 * onIKnowClick, which saves the preference and dismisses, then reports the click to the Sensors
 * Data tracker.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GuidanceClickListener implements View.OnClickListener {

    private final GuidanceDialog guidanceDialog;

    GuidanceClickListener(GuidanceDialog guidanceDialog) {
        this.guidanceDialog = guidanceDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        guidanceDialog.onIKnowClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
