/*
 * Bridges clicks on a view to its Container6001: each click is handed to the container, then
 * logged for analytics.
 */
package com.lantanor.template.sdk.view.containers;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class Container6001ClickListener implements View.OnClickListener {
    private final Container6001 container;

    Container6001ClickListener(Container6001 container) {
        this.container = container;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The container's handler runs first; if it throws, the analytics call is skipped.
        container._lambda$updateViewInner$0$Container6001(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
