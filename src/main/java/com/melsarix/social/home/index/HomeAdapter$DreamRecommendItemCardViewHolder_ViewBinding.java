/*
 * Binds a recommend item card: it finds the layout, photo and name views under the root, stores
 * them on the holder, and routes photo taps to the holder's onClick. unbind reverses this exactly
 * once, removing the photo listener so that view stops referencing the holder.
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

public class HomeAdapter$DreamRecommendItemCardViewHolder_ViewBinding<T extends HomeAdapter.DreamRecommendItemCardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewPhoto;
  
  public HomeAdapter$DreamRecommendItemCardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    this.viewPhoto = view;
    // Butter Knife's debouncing listener drops further taps until it re-enables itself, so a quick
    // burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.DreamRecommendItemCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.llLayout = null;
    holder.ivPhoto = null;
    holder.name = null;
    // The listener is cleared before the field is nulled, because this field is the only reference
    // to the view kept here.
    this.viewPhoto.setOnClickListener(null);
    this.viewPhoto = null;
    this.target = null;
  }
}
