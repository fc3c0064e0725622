/*
 * Puts the navigation card's list view into the holder's recyclerView field and nulls it on
 * unbind. Calling unbind twice throws.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAdapter$HomeNavigationCardViewHolder_ViewBinding<T extends HomeAdapter.HomeNavigationCardViewHolder>
  implements Unbinder
{
  protected T target;
  
  public HomeAdapter$HomeNavigationCardViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Fails fast with IllegalStateException when the layout lacks this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297552, "field 'recyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeNavigationCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.recyclerView = null;
    this.target = null;
  }
}
