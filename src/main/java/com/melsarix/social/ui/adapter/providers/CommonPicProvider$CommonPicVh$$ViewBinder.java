/*
 * Attaches CommonPicVh's picture and coupon views. bind finds each required view by id in the
 * source and casts it into the holder's field, failing with the quoted field name if the id is
 * missing or the view has another type. unbind clears the same three fields so the holder stops
 * referring to the row's views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonPicProvider$CommonPicVh$$ViewBinder<T extends CommonPicProvider.CommonPicVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.mTvCouponMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'"), R.id.tv_coupon_money, "field 'mTvCouponMoney'");
        target.mTvCouponLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_label, "field 'mTvCouponLabel'"), R.id.tv_coupon_label, "field 'mTvCouponLabel'");
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
        target.mTvCouponMoney = null;
        target.mTvCouponLabel = null;
    }
}
