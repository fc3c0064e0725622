/*
 * Binds LoveRadioHeadVH's tvNumber and tvTip to views found by id in source, failing with the
 * field name when one is missing, and unbind sets both back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioHeadProvider$LoveRadioHeadVH$$ViewBinder<T extends LoveRadioHeadProvider.LoveRadioHeadVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        // tv_tip must be present, because the holder's constructor sets its click listener
        // straight after binding.
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    }

    @Override
    public void unbind(T target) {
        target.tvNumber = null;
        target.tvTip = null;
    }
}
