/*
 * View click listener bound to one AlertDialog from showH5Page. A click dismisses that dialog
 * through DialogHelper.dismissOnH5PageClick and then reports the view click to SensorsData
 * auto-tracking.
 */
package com.melsarix.social.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DialogViewDismissListener implements View.OnClickListener {

    /**
     * Held per instance, unlike the singletons, because a View click carries no dialog argument.
     */
    private final AlertDialog dialog;

    DialogViewDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DialogHelper.dismissOnH5PageClick(dialog, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
