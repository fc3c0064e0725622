/*
 * Wires the three views that OrderDetailActivity marks with @Bind. bind looks up each id in the
 * source through the finder, which throws if the view is missing, and casts it into the target's
 * field; unbind nulls the same fields.
 */
package com.melsarix.social.trade.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // recycler_view is resolved from the library widget R, while the other two ids come from the
    // app's own R, matching the activity's @Bind annotations.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.rv_bottom_menu, "field 'rvBottomMenu'");
    target.rvBottomMenu = finder.castView(view, com.melsarix.social.R.id.rv_bottom_menu, "field 'rvBottomMenu'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_countdown, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, com.melsarix.social.R.id.tv_countdown, "field 'tvCountDown'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.rvBottomMenu = null;
    target.tvCountDown = null;
  }
}
