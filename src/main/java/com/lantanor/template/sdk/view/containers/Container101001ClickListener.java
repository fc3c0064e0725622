/*
 * Bridges clicks on a view to its Container101001: each click is handed to the container, then
 * logged for analytics.
 */
package com.lantanor.template.sdk.view.containers;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class Container101001ClickListener implements View.OnClickListener {
    private final Container101001 container;

    Container101001ClickListener(Container101001 container) {
        this.container = container;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The container's handler runs first; if it throws, the analytics call is skipped.
        container._lambda$updateViewInner$0$Container101001(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
