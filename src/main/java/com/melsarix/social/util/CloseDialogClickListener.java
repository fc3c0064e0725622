/*
 * View click listener bound to one dialog: each click calls DialogHelper.dismissOnH5PageCloseClick
 * with that dialog and the view, then SensorsData view-click tracking.
 */
package com.melsarix.social.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭显示
 */
final class CloseDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    /**
     * The dialog is fixed at construction and reused for every click.
     */
    CloseDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DialogHelper.dismissOnH5PageCloseClick(dialog, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
