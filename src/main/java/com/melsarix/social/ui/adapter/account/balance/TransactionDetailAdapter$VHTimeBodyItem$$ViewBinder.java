/*
 * Attaches the circle ImageView and the two schedule TextViews of a VHTimeBodyItem, the middle
 * steps of the timeline, and detaches them again. Each field is found by its id in source and then
 * cast to its declared type; a missing view throws an exception quoting the field description.
 * unbind nulls all three fields so the holder drops its view references.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHTimeBodyItem$$ViewBinder<T extends TransactionDetailAdapter.VHTimeBodyItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_circle2, "field 'ivCircle2'");
        target.ivCircle2 = finder.castView(view, R.id.iv_circle2, "field 'ivCircle2'");
        view = finder.findRequiredView(source, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'");
        target.tvScheduleInfo2 = finder.castView(view, R.id.tv_schedule_info2, "field 'tvScheduleInfo2'");
        view = finder.findRequiredView(source, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'");
        target.tvScheduleDetail2 = finder.castView(view, R.id.tv_schedule_detail2, "field 'tvScheduleDetail2'");
    }

    @Override
    public void unbind(T target) {
        target.ivCircle2 = null;
        target.tvScheduleInfo2 = null;
        target.tvScheduleDetail2 = null;
    }
}
