/*
 * Butter Knife binder for the home fragment. The constructor finds the required recycler view in
 * the source view and sets it on the fragment. unbind clears that field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

/**
 * 首页 Fragment 的视图绑定
 */

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
    protected T target;

    public HomePageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQscSwapRecyclerView = null;

        this.target = null;
    }
}
