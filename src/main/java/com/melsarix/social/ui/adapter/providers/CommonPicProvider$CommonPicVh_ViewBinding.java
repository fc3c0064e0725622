/*
 * Looks up the picture view and the two coupon text views of a CommonPicVh inside the inflated row
 * and stores them in its fields. unbind later nulls those fields and drops the target reference.
 * It may be called only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonPicProvider$CommonPicVh_ViewBinding<T extends com.melsarix.social.ui.adapter.providers.CommonPicProvider.CommonPicVh> implements Unbinder {
    protected T target;

    public CommonPicProvider$CommonPicVh_ViewBinding(T target, View source) {
        this.target = target;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
        target.mTvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'mTvCouponLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails with IllegalStateException instead
        // of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivPic = null;
        target.mTvCouponMoney = null;
        target.mTvCouponLabel = null;
        this.target = null;
    }
}
