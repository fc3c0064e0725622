/*
 * Generated ButterKnife binder that sets TransactionDetailActivity.recyclerView from the required
 * view with the bound id. findRequiredView fails if the layout lacks that view. unbind sets the
 * field back to null.
 */
package com.melsarix.social.ui.activity.account.transaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class TransactionDetailActivity$$ViewBinder<T extends TransactionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
