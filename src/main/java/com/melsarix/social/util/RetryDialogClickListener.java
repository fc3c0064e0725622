/*
 * View click listener bound to one dialog: each click calls DialogHelper.dismissIfNotNull with
 * that dialog and the view, then SensorsData view-click tracking.
 */
package com.melsarix.social.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class RetryDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    /**
     * The dialog is fixed at construction and reused for every click.
     */
    RetryDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DialogHelper.dismissIfNotNull(dialog, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
