/*
 * Binds the single nested RecyclerView of a VHRecyclerItem. bind looks up recycler_view in source
 * and casts it, throwing an exception that names 'recyclerView' when the id is missing. unbind
 * clears the field.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHRecyclerItem$$ViewBinder<T extends TransactionDetailAdapter.VHRecyclerItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
