/*
 * Links the nine @Bind fields of LoveRadioHelpProjectVH to views found by id in source, failing
 * with the field name when an id is missing or its view has the wrong type; unbind clears them
 * again. The holder's constructor uses vBottom, tvStatus and switchBtn, so all three must be bound
 * before its body runs.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioHelpProjectProvider$LoveRadioHelpProjectVH$$ViewBinder<T extends LoveRadioHelpProjectProvider.LoveRadioHelpProjectVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switchBtn, "field 'switchBtn'");
        target.switchBtn = finder.castView(view, R.id.switchBtn, "field 'switchBtn'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_help_num, "field 'tvHelpNum'");
        target.tvHelpNum = finder.castView(view, R.id.tv_help_num, "field 'tvHelpNum'");
        view = finder.findRequiredView(source, R.id.tv_prove_num, "field 'tvProveNum'");
        target.tvProveNum = finder.castView(view, R.id.tv_prove_num, "field 'tvProveNum'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
        target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
        view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        // vBottom is declared as a plain View, so the found view is stored without a castView
        // check.
        target.vBottom = view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, leaving the holder with no view references.
        target.switchBtn = null;
        target.ivImg = null;
        target.tvStatus = null;
        target.tvTitle = null;
        target.tvHelpNum = null;
        target.tvProveNum = null;
        target.tvProgress = null;
        target.vBottom = null;
        target.llContainer = null;
    }
}
