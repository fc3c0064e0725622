/*
 * Connects a MyInsuranceMainPolicyProvider.ViewHolder to its item layout. The constructor looks up
 * seven views by id in source (the content container, plan name, plan icon, tag flow layout, time
 * interval, total price and state) and assigns each to the matching holder field. unbind nulls all
 * of them and then drops the holder reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyInsuranceMainPolicyProvider$ViewHolder_ViewBinding<T extends MyInsuranceMainPolicyProvider.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and typed, so a missing id or a view of the wrong class stops
     * construction with an exception and leaves the holder only partly filled.
     */
    public MyInsuranceMainPolicyProvider$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.insurancePlanName = Utils.findRequiredViewAsType(source, R.id.insurance_plan_name, "field 'insurancePlanName'", TextView.class);
        target.insurancePlanIcon = Utils.findRequiredViewAsType(source, R.id.insurance_plan_icon, "field 'insurancePlanIcon'", ImageView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
        target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvState =Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local first so its fields can be cleared before this.target is
        // dropped.
        T target = this.target;
        // Calling unbind twice throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llContent = null;
        target.insurancePlanName = null;
        target.insurancePlanIcon = null;
        target.flowLayout = null;
        target.tvTimeInterval = null;
        target.tvTotalPrice = null;
        target.tvState = null;

        this.target = null;
    }
}
