/*
 * Assigns the cell's three view fields from the layout and hooks the item layout's clicks to the
 * holder's onClickItem. unbind clears the fields but leaves the listener on the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ManageNavigationItemCardProvider$ManagerNavigationItemCardViewHolder$$ViewBinder<T extends ManageNavigationItemCardProvider.ManagerNavigationItemCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The description names both the field and the method, because this one view serves both.
    view = finder.findRequiredView(source, R.id.ll_navigation_item, "field 'llNavigationItem' and method 'onClickItem'");
    target.llNavigationItem = finder.castView(view, R.id.ll_navigation_item, "field 'llNavigationItem'");
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap reports the position only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickItem();
      }
    });
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.llNavigationItem = null;
  }
}
