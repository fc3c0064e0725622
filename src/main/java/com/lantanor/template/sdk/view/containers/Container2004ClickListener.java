/*
 * Bridges clicks on a view to its Container2004: each click is handed to the container, then
 * logged for analytics.
 */
package com.lantanor.template.sdk.view.containers;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class Container2004ClickListener implements View.OnClickListener {
    private final Container2004 container;

    Container2004ClickListener(Container2004 container) {
        this.container = container;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The container's handler runs first; if it throws, the analytics call is skipped.
        container._lambda$updateViewInner$0$Container2004(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
