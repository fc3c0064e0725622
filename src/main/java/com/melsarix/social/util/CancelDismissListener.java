/*
 * Stateless singleton for showTwoButtonDialog's negative button. A click dismisses the dialog
 * through DialogHelper.dismissOnPositiveClick, then SensorsData auto-tracking records the dialog
 * and which button was pressed.
 */
package com.melsarix.social.util;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CancelDismissListener implements DialogInterface.OnClickListener {

    /**
     * One instance is shared by every two-button dialog, which works because the listener holds no
     * state.
     */
    static final DialogInterface.OnClickListener instance = new CancelDismissListener();

    private CancelDismissListener() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissOnPositiveClick(dialog, which);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
