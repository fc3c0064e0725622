/*
 * Connects a ManagerNavigationItemCardViewHolder to its item views and routes taps on the item row
 * to the holder's onClickItem. The row view is kept in a field so that unbind can detach the click
 * listener as well as clear the holder's fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ManageNavigationItemCardProvider$ManagerNavigationItemCardViewHolder_ViewBinding<T extends ManageNavigationItemCardProvider.ManagerNavigationItemCardViewHolder> implements Unbinder {
  protected T target;

  private View view2131297246;

  public ManageNavigationItemCardProvider$ManagerNavigationItemCardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.ll_navigation_item, "field 'llNavigationItem' and method 'onClickItem'");
    target.llNavigationItem = Utils.castView(view, R.id.ll_navigation_item, "field 'llNavigationItem'", LinearLayout.class);
    view2131297246 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click's
    // posted reset has run, so a quick double tap calls onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.llNavigationItem = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // target.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;

    this.target = null;
  }
}
