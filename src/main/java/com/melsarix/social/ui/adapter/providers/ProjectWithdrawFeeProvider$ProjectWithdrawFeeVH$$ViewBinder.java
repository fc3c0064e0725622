/*
 * Binds tvKey and tvValue of ProjectWithdrawFeeVH to their layout views through the ButterKnife
 * ViewBinder contract. Both views are required, and unbind clears both fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectWithdrawFeeProvider$ProjectWithdrawFeeVH$$ViewBinder<T extends ProjectWithdrawFeeProvider.ProjectWithdrawFeeVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_key, "field 'tvKey'");
        target.tvKey = finder.castView(view, R.id.tv_key, "field 'tvKey'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields releases the views when the holder is unbound.
        target.tvKey = null;
        target.tvValue = null;
    }
}
