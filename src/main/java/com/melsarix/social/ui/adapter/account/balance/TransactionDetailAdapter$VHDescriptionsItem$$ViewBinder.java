/*
 * Fills the two TextView fields of a VHDescriptionsItem from its row view: bind finds each id in
 * source and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHDescriptionsItem$$ViewBinder<T extends TransactionDetailAdapter.VHDescriptionsItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvDescription = null;
    }
}
