/*
 * Looks up each view the order-header holder needs by id, casts it to the field's type and stores
 * it. Every lookup is required, so a layout missing any id fails with that field's name in the
 * message. unbind clears every field so a discarded holder keeps no views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class FoodInsuranceOrderHeadVhProvider$FoodInsuranceOrderHeadVh$$ViewBinder<T extends FoodInsuranceOrderHeadVhProvider.FoodInsuranceOrderHeadVh>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvData'");
        target.tvData = finder.castView(view, R.id.tv_date, "field 'tvData'");
        view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
        target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        // The money row is cast to RelativeLayout; the cast fails if the layout uses another view
        // type for this id.
        view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
        target.rlMoney = finder.castView(view, R.id.rl_money, "field 'rlMoney'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        target.tvStatus = null;
        target.tvData = null;
        target.tvSum = null;
        target.tvAmount = null;
        target.rlMoney = null;
        target.ivIcon = null;
    }
}
