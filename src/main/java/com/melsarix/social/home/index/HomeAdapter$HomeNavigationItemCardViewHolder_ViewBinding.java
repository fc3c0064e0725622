/*
 * Binds a navigation entry: icon and name are looked up and stored on the holder, and the whole
 * entry layout both fills llNavigationItem and forwards debounced taps to onClickItem. unbind
 * clears the three fields, detaches that listener and drops the target, and it may be called only
 * once.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeAdapter$HomeNavigationItemCardViewHolder_ViewBinding<T extends HomeAdapter.HomeNavigationItemCardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewNavigationItem;
  
  public HomeAdapter$HomeNavigationItemCardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One lookup serves both the field and the click binding. castView then throws if the view is
    // not a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.ll_navigation_item, "field 'llNavigationItem' and method 'onClickItem'");
    target.llNavigationItem = Utils.castView(view, R.id.ll_navigation_item, "field 'llNavigationItem'", LinearLayout.class);
    this.viewNavigationItem = view;
    // Quick repeated taps are collapsed, so onClickItem runs once per burst rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClickItem();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeNavigationItemCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.icon = null;
    holder.name = null;
    holder.llNavigationItem = null;
    // Removing the listener breaks the view's reference to the holder held by the anonymous class.
    this.viewNavigationItem.setOnClickListener(null);
    this.viewNavigationItem = null;
    this.target = null;
  }
}
