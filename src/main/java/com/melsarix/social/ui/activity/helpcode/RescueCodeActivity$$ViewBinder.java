/*
 * Binds the toolbar and recycler view fields of a RescueCodeActivity to views found in the source,
 * and nulls them on unbind. Each lookup is required and carries the field's description, which is
 * used if the view is absent. After unbind the fields must not be touched until bind runs again.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class RescueCodeActivity$$ViewBinder<T extends RescueCodeActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    target.qscSwapRecyclerView = finder.castView(finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'qscSwapRecyclerView'"), R.id.qsc_swap_recycler_view, "field 'qscSwapRecyclerView'");
  }

  @Override
  public void unbind(final T target) {
    target.toolbar = null;
    target.qscSwapRecyclerView = null;
  }
}
