/*
 * Stateless DialogInterface click listener shared as one instance: it passes the dialog and the
 * which-button value to DialogHelper.dismissOnDialogClick, then to SensorsData dialog tracking.
 */
package com.melsarix.social.util;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DefaultDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Created once in the static initializer; with no fields, this one instance can serve any
     * number of dialogs.
     */
    static final DialogInterface.OnClickListener instance;

    static {
        instance = new DefaultDialogClickListener();
    }

    private DefaultDialogClickListener(){
        // prevent call the constructor
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissOnDialogClick(dialog, which);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
