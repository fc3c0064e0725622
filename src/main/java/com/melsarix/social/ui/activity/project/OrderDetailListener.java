/*
 * Header actions of the backed-order page: open the backed project, or copy the waybill number.
 */
package com.melsarix.social.ui.activity.project;

import android.content.Context;

import com.melsarix.social.project.love.ProjectNavigator;
import com.melsarix.social.ui.adapter.project.backed.ProjectBackedOrderDetailAdapter;
import com.melsarix.social.util.progress.ClipboardUtil;

final class OrderDetailListener implements ProjectBackedOrderDetailAdapter.BackedOrderActionListener {

    private final ProjectBackedOrderDetailActivity activity;

    OrderDetailListener(ProjectBackedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openProject(String uuid, String template) {
        ProjectNavigator.openProject(activity, uuid);
    }

    @Override
    public void copyText(Context context, String copyText) {
        ClipboardUtil.copyText(context, copyText);
    }
}
