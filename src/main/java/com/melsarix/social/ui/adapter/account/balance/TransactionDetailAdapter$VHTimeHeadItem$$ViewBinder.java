/*
 * Attaches the circle ImageView and the two schedule TextViews of a VHTimeHeadItem, the timeline
 * step at list position 1. Each field is looked up by id in source and cast to its declared type,
 * and a missing id throws with the quoted field name. unbind nulls all three fields so the holder
 * stops referring to the views.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHTimeHeadItem$$ViewBinder<T extends TransactionDetailAdapter.VHTimeHeadItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_circle1, "field 'ivCircle1'");
        target.ivCircle1 = finder.castView(view, R.id.iv_circle1, "field 'ivCircle1'");
        view = finder.findRequiredView(source, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'");
        target.tvScheduleInfo1 = finder.castView(view, R.id.tv_schedule_info1, "field 'tvScheduleInfo1'");
        view = finder.findRequiredView(source, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'");
        target.tvScheduleDetail1 = finder.castView(view, R.id.tv_schedule_detail1, "field 'tvScheduleDetail1'");
    }

    @Override
    public void unbind(T target) {
        target.ivCircle1 = null;
        target.tvScheduleInfo1 = null;
        target.tvScheduleDetail1 = null;
    }
}
