/*
 * Generated ButterKnife binder that assigns WalletActivity.mQscSwapRecyclerView from the required
 * view with the bound id. findRequiredView fails if the view is missing. unbind resets the field
 * to null.
 */
package com.melsarix.social.ui.activity.account.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mQscSwapRecyclerView = (QSCSwapRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131297493, "field 'mQscSwapRecyclerView'"), 2131297493, "field 'mQscSwapRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mQscSwapRecyclerView = null;
    }
}
