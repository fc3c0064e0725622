/*
 * Binds the label, help text and amount input of ProjectWithdrawalAmountVH to their layout views
 * through the ButterKnife ViewBinder contract. Every view is required. unbind nulls the three
 * fields so the holder drops its views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectWithdrawalAmountProvider$ProjectWithdrawalAmountVH$$ViewBinder<T extends ProjectWithdrawalAmountProvider.ProjectWithdrawalAmountVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The order of the lookups does not matter, because each one only sets its own field. A
        // missing id fails with the quoted description.
        view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        view = finder.findRequiredView(source, R.id.et_amount_number, "field 'etAmountNumber'");
        target.etAmountNumber = finder.castView(view, R.id.et_amount_number, "field 'etAmountNumber'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, which leaves no view reachable from the holder.
        target.tvProjectEditHelp = null;
        target.tvProjectEditLabel = null;
        target.etAmountNumber = null;
    }
}
