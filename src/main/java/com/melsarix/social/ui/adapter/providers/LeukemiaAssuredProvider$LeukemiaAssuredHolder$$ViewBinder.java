/*
 * Fills the five LeukemiaAssuredHolder fields from the row by id and nulls them on unbind. The ids
 * and field names differ in two places: tvTime comes from tv_time_interval and tvCardNo from
 * tv_id. Each lookup is required, so the layout must hold all five ids, and each view must match
 * its field's TextView type.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LeukemiaAssuredProvider$LeukemiaAssuredHolder$$ViewBinder<T extends LeukemiaAssuredProvider.LeukemiaAssuredHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time_interval, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time_interval, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvCardNo'");
        target.tvCardNo = finder.castView(view, R.id.tv_id, "field 'tvCardNo'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.tvName = null;
        target.tvTime = null;
        target.tvPhoneNumber = null;
        target.tvCardNo = null;
        target.tvPrice = null;
    }
}
