/*
 * Generated ButterKnife binder for UserCenterNewFragment: bind finds the required
 * qsc_swap_recycler_view in the inflated layout, casts it to QSCSwapRecyclerView and stores it in
 * the fragment; unbind sets the field back to null.
 */
package com.melsarix.social.userCenter;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class UserCenterNewFragment$$ViewBinder<T extends UserCenterNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mQscSwapRecyclerView = (QSCSwapRecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'"), R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mQscSwapRecyclerView = null;
    }
}
