/*
 * Click listener for one banner page. It holds the adapter, context, banner and page index
 * captured when the page was created, forwards them to the adapter's onBannerClick, then reports
 * the click to SensorsData. Holding the adapter reference keeps routing and position tracking
 * inside the adapter.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.content.Context;
import android.view.View;

import com.business.modulation.sdk.model.templates.items.Banner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class BannerClickListener implements View.OnClickListener {
    private final BannerPagerAdapter pagerAdapter;
    private final Context context;
    private final Banner banner;
    private final int position;

    BannerClickListener(BannerPagerAdapter pagerAdapter, Context context, Banner banner, int index) {
        this.pagerAdapter = pagerAdapter;
        this.context = context;
        this.banner = banner;
        this.position = index;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Routing happens before the analytics call, so the tracked view click follows navigation.
        pagerAdapter.onBannerClick(context, banner, position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
