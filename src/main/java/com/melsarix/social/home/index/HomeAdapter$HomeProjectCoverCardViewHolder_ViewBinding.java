/*
 * Binds a project cover card: the single photo view is stored as ivPhoto and its debounced taps
 * call clickPhoto. unbind nulls the field, detaches the listener and clears the target, throwing
 * if it was already cleared.
 */
package com.melsarix.social.home.index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeAdapter$HomeProjectCoverCardViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectCoverCardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewPhoto;
  
  public HomeAdapter$HomeProjectCoverCardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    // The view is fetched once and then cast, so the field and the listener refer to the same
    // photo view.
    View view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    this.viewPhoto = view;
    // The debounced listener lets a burst of quick taps call clickPhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.clickPhoto();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeProjectCoverCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.ivPhoto = null;
    // The listener is detached through viewPhoto because the holder's ivPhoto is already null at
    // this point.
    this.viewPhoto.setOnClickListener(null);
    this.viewPhoto = null;
    this.target = null;
  }
}
