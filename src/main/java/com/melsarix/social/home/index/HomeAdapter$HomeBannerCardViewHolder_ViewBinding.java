/*
 * Finds the banner widget under the card's root view and stores it in the holder's ddBanner field.
 * unbind nulls that field and the target, and a second unbind throws because target is already
 * null.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class HomeAdapter$HomeBannerCardViewHolder_ViewBinding<T extends HomeAdapter.HomeBannerCardViewHolder>
  implements Unbinder
{
  protected T target;
  
  public HomeAdapter$HomeBannerCardViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Throws if the id is missing or the view found is not a DdBanner.
    target.ddBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ddBanner'", DdBanner.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeBannerCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.ddBanner = null;
    this.target = null;
  }
}
