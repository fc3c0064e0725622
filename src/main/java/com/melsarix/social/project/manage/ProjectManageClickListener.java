/*
 * A single shared click listener holds no state. Each click first passes the view to
 * ProjectManageActivity.ignoreView and then reports it through the Sensors Data auto-track helper.
 */
package com.melsarix.social.project.manage;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ProjectManageClickListener implements View.OnClickListener {

    /**
     * The private constructor below keeps this the only instance.
     */
    static final View.OnClickListener LISTENER = new ProjectManageClickListener();

    private ProjectManageClickListener() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ProjectManageActivity.ignoreView(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
