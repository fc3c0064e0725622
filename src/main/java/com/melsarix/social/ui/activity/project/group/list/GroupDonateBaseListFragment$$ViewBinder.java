/*
 * Copies the view with id qsc_swap_recycler_view into the fragment's list field as a
 * QSCSwapRecyclerView and nulls the field on unbind. A layout without that id fails in
 * findRequiredView.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class GroupDonateBaseListFragment$$ViewBinder<T extends GroupDonateBaseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'list'");
        target.list = (QSCSwapRecyclerView) finder.castView(view, R.id.qsc_swap_recycler_view, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
    }
}
