/*
 * Connects the seven view fields of LoveRadioDetailItemVH to views found in the holder's layout
 * and clears them again. bind fetches each required id through the Finder and casts the view to
 * the field's declared type. unbind nulls the same seven fields in the same order, so the holder
 * keeps no view references after it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioDetailItemProvider$LoveRadioDetailItemVH$$ViewBinder<T extends LoveRadioDetailItemProvider.LoveRadioDetailItemVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so each id
        // here must exist in item_love_detail_project.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_help_num, "field 'tvHelpNum'");
        target.tvHelpNum = finder.castView(view, R.id.tv_help_num, "field 'tvHelpNum'");
        view = finder.findRequiredView(source, R.id.tv_prove_num, "field 'tvProveNum'");
        target.tvProveNum = finder.castView(view, R.id.tv_prove_num, "field 'tvProveNum'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
        target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    }

    /**
     * After this call the holder holds no views, and bind must run again before any field is used.
     */
    @Override public void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.tvHelpNum = null;
        target.tvProveNum = null;
        target.tvProgress = null;
        target.tvStatus = null;
        target.ivRight = null;
    }
}
