/*
 * Puts the tag card's text view into the holder's item field and nulls it again on unbind, which
 * may run only once.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectTagCardViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectTagCardViewHolder>
  implements Unbinder
{
  protected T target;
  
  public HomeAdapter$HomeProjectTagCardViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // The lookup fails with IllegalStateException naming field 'item' if the view is absent.
    target.item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'item'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeProjectTagCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.item = null;
    this.target = null;
  }
}
