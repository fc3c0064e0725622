/*
 * Bridges clicks on a view to its Container7001: each click is handed to the container, then
 * logged for analytics.
 */
package com.lantanor.template.sdk.view.containers;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class Container7001ClickListener implements View.OnClickListener {
    private final Container7001 container;

    Container7001ClickListener(Container7001 container) {
        this.container = container;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The container's handler runs first; if it throws, the analytics call is skipped.
        container._lambda$updateViewInner$0$Container7001(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
