/*
 * View click listener that hands its DialogHelper.ViewClickCallback, its dialog and the clicked
 * view to DialogHelper.onViewCallbackClick, then records the click through SensorsData tracking.
 */
package com.melsarix.social.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class WrappedDialogClickListener implements View.OnClickListener {

    private final DialogHelper.ViewClickCallback wrapper;
    private final AlertDialog dialog;

    /**
     * Both references are final and set once, so one listener always reports to the same callback
     * and dialog.
     */
    WrappedDialogClickListener(DialogHelper.ViewClickCallback wrapper, AlertDialog dialog) {
        this.wrapper = wrapper;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DialogHelper.onViewCallbackClick(wrapper, dialog, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
