/*
 * Base row holder whose bind puts a click listener on the whole row view. The listener forwards
 * the captured position to onItemClick, which does nothing unless a subclass overrides it, and
 * then reports the click to the Sensors analytics helper.
 */
package com.melsarix.social.ui.adapter.im.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * Each bind replaces the earlier listener, so a click reports the position from the latest
     * bind.
     */
    public void bind(final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onItemClick(view, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Called before the analytics report, with the position captured at bind time.
     */
    protected void onItemClick(View v, final int position) {

    }
}
