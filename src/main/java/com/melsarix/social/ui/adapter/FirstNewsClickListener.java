/*
 * Click handler for the first shortcut tile of an ad page: it opens the link at index 0 of the
 * shared array through AdPagerAdapter, then reports the click to Sensors Data tracking.
 */
package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.view.View;

import com.melsarix.social.home.bean.NewsItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class FirstNewsClickListener implements View.OnClickListener {

    /**
     * The four-entry array built in one instantiateItem call and shared by all four tile
     * listeners.
     */
    private final NewsItemBean[] beans;
    private final Context context;

    FirstNewsClickListener(NewsItemBean[] beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        AdPagerAdapter.openFirstLink(beans, context, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
