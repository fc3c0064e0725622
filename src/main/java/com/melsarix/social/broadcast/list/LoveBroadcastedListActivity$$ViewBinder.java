/*
 * Binds the toolbar and the swap recycler view into the target activity's fields using
 * ButterKnife's Finder, casting each found view to the field's type. unbind nulls both fields.
 */
package com.melsarix.social.broadcast.list;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class LoveBroadcastedListActivity$$ViewBinder<T extends LoveBroadcastedListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, so a layout without either
        // view breaks binding instead of leaving a null field.
        view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
        target.mQscSwapRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mQscSwapRecyclerView = null;
    }
}
