/*
 * Stores the search-hint text view in the holder's tv_hint field and clears it on unbind. A second
 * unbind throws because the target is already null.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectSearchHintCardViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectSearchHintCardViewHolder>
  implements Unbinder
{
  protected T target;
  
  public HomeAdapter$HomeProjectSearchHintCardViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Throws if the hint view is missing or is not a TextView.
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'tv_hint'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeProjectSearchHintCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.tv_hint = null;
    this.target = null;
  }
}
