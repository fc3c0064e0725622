/*
 * Attaches the circle ImageView and the two schedule TextViews of a VHTimeFootItem, the timeline
 * step directly followed by a row that is not a step. Each field is looked up by id in source and
 * cast to its type, and a missing id throws with the quoted field name. unbind nulls all three
 * fields, releasing the holder's view references.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHTimeFootItem$$ViewBinder<T extends TransactionDetailAdapter.VHTimeFootItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_circle3, "field 'ivCircle3'");
        target.ivCircle3 = finder.castView(view, R.id.iv_circle3, "field 'ivCircle3'");
        view = finder.findRequiredView(source, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'");
        target.tvScheduleInfo3 = finder.castView(view, R.id.tv_schedule_info3, "field 'tvScheduleInfo3'");
        view = finder.findRequiredView(source, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'");
        target.tvScheduleDetail3 = finder.castView(view, R.id.tv_schedule_detail3, "field 'tvScheduleDetail3'");
    }

    @Override
    public void unbind(T target) {
        target.ivCircle3 = null;
        target.tvScheduleInfo3 = null;
        target.tvScheduleDetail3 = null;
    }
}
