/*
 * Attaches DeliverDetailActivity's toolbar and list view to the layout and detaches them on
 * unbind.
 */
package com.melsarix.social.trade.order.deliver;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;

/**
 * Binds the toolbar and the recycler view by the library's R id; both are required.
 */
public class DeliverDetailActivity$$ViewBinder<T extends com.melsarix.social.trade.order.deliver.DeliverDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails the bind with the quoted field description.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycler_view, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's references to the views.
    target.toolbar = null;
    target.recycleView = null;
  }
}
