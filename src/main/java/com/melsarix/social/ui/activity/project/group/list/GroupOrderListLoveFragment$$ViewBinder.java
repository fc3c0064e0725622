/*
 * Fills and clears the fragment's mRv field for ButterKnife. bind finds the required view with id
 * qsc_swap_recycler_view and casts it into mRv, and unbind sets mRv back to null so the fragment
 * stops holding the view.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class GroupOrderListLoveFragment$$ViewBinder<T extends com.melsarix.social.ui.activity.project.group.list.GroupOrderListLoveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field text is
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
