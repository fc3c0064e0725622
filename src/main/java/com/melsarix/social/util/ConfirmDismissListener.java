/*
 * Stateless singleton DialogInterface listener that showTwoButtonDialog attaches to its positive
 * button. A click dismisses the dialog through DialogHelper.dismissOnNegativeClick and then
 * reports it to SensorsData auto-tracking.
 */
package com.melsarix.social.util;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener instance = new ConfirmDismissListener();

    /**
     * Private so that instance stays the only object of this class.
     */
    private ConfirmDismissListener() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissOnNegativeClick(dialog, which);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
