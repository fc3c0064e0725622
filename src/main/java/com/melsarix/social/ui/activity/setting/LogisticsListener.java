/*
 * Row click of the logistics trace: shows the step's full carrier text, which a row may cut short.
 */
package com.melsarix.social.ui.activity.setting;

import android.widget.Toast;

import com.melsarix.social.bean.LogisticsBean;
import com.melsarix.social.ui.adapter.account.LogisticsAdapter;

final class LogisticsListener implements LogisticsAdapter.OnLogisticsClickListener {

    private final LogisticsActivity activity;

    LogisticsListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogisticsClick(int position, LogisticsBean logistics) {
        Toast.makeText(activity, logistics.content, Toast.LENGTH_SHORT).show();
    }
}
