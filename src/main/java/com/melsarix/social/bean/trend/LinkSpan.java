/*
 * A clickable text range holding one link; on click it passes the link to the listener's refresh
 * method, and it records the click with SensorsDataAutoTrackHelper on every path.
 */
package com.melsarix.social.bean.trend;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsarix.social.interaction.listener.TrendListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LinkSpan extends ClickableSpan {
    public final String link;
    public TrendListView listener;

    public LinkSpan(String url) {
        link = url;
    }

    public void setListener(TrendListView listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        // A span that was never given a listener through TrendBean.register, or whose link is
        // empty, does nothing but record the click.
        if(listener== null){
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }
        if (TextUtils.isEmpty(link)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }

        listener.refresh(link);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
