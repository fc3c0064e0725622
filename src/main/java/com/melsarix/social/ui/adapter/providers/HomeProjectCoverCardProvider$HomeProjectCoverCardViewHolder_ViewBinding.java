/*
 * Binds the cover holder's ivPhoto to the iv_photo view and sends debounced clicks on that same
 * view to clickPhoto. unbind clears the field and the listener, and it throws if called a second
 * time.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeProjectCoverCardProvider$HomeProjectCoverCardViewHolder_ViewBinding<T extends HomeProjectCoverCardProvider.HomeProjectCoverCardViewHolder> implements Unbinder {
  protected T target;

  private View view2131297000;

  public HomeProjectCoverCardProvider$HomeProjectCoverCardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // One view is both the field and the click target, so it is looked up once and then
    // type-checked by castView.
    View view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;

    view2131297000.setOnClickListener(null);
    view2131297000 = null;

    this.target = null;
  }
}
