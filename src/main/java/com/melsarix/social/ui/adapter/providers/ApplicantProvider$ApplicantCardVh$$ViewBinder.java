/*
 * Fills and clears the Bind fields of ApplicantCardVh. bind looks up tv_name and tv_card_no in the
 * source view and assigns them, and unbind sets both to null so the holder no longer references
 * the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 绑定申请人卡片的视图
 */
public class ApplicantProvider$ApplicantCardVh$$ViewBinder<T extends ApplicantProvider.ApplicantCardVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, so the layout must contain both ids or
        // binding fails.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_card_no, "field 'mTvCardNo'");
        target.mTvCardNo = finder.castView(view, R.id.tv_card_no, "field 'mTvCardNo'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvCardNo = null;
    }
}
