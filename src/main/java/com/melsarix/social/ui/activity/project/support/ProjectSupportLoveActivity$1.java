/*
 * Dialog button listener that opts the activity back into notifications. It sets
 * receiveNotification, mirrors it on the notification checkbox, then closes the dialog; the
 * activity field must be set before any click.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ProjectSupportLoveActivity$1 implements DialogInterface.OnClickListener {
    ProjectSupportLoveActivity activity;

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        activity.receiveNotification = true;
        activity.notificationCheck.setChecked(activity.receiveNotification);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
