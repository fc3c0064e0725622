/*
 * Forwards every click to the activity's onClick and then reports it to the Sensors Data
 * auto-tracking helper.
 */
package com.melsarix.social.project.detail.love.card;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DetailClickListener implements View.OnClickListener {

    private final ProjectDetailLoveNewActivity activity;

    DetailClickListener(ProjectDetailLoveNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The activity handles the click before tracking, so tracking runs only if onClick
        // returns normally.
        activity.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
