/*
 * Bridges clicks on a view to its Container2003: each click is handed to the container, then
 * logged for analytics.
 */
package com.lantanor.template.sdk.view.containers;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class Container2003ClickListener implements View.OnClickListener {
    private final Container2003 container;

    Container2003ClickListener(Container2003 container) {
        this.container = container;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The container's handler runs first; if it throws, the analytics call is skipped.
        container._lambda$updateViewInner$0$Container2003(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
