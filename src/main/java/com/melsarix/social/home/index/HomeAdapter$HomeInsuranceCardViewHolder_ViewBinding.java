/*
 * Stores the card's list view, found by a numeric id, in the holder's recyclerView field, and
 * clears it again on unbind.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAdapter$HomeInsuranceCardViewHolder_ViewBinding<T extends HomeAdapter.HomeInsuranceCardViewHolder>
  implements Unbinder
{
  protected T target;
  
  public HomeAdapter$HomeInsuranceCardViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Throws IllegalStateException naming field 'recyclerView' if the view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297552, "field 'recyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeInsuranceCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.recyclerView = null;
    this.target = null;
  }
}
