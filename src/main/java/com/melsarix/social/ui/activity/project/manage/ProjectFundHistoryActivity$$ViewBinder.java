/*
 * Sets the history list field of ProjectFundHistoryActivity from the view with id rv_fund_history.
 * Binding fails if that view is missing or is not a RecyclerView, and unbind clears the field.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectFundHistoryActivity$$ViewBinder<T extends ProjectFundHistoryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvFundHistory = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.rv_fund_history,
                "field 'rvFundHistory'"), R.id.rv_fund_history, "field 'rvFundHistory'");
    }

    @Override
    public void unbind(T target) {
        // After this rvFundHistory is null.
        target.rvFundHistory = null;
    }
}
