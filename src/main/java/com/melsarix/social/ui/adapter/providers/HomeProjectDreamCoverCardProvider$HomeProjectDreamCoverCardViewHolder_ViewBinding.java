/*
 * Attaches a HomeProjectDreamCoverCardViewHolder to its layout. The single iv_photo view becomes
 * the holder's ivPhoto field, and its click listener calls clickPhoto. unbind clears both and
 * throws if run twice.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeProjectDreamCoverCardProvider$HomeProjectDreamCoverCardViewHolder_ViewBinding<T extends HomeProjectDreamCoverCardProvider.HomeProjectDreamCoverCardViewHolder> implements Unbinder {
  protected T target;

  private View view2131297000;

  public HomeProjectDreamCoverCardProvider$HomeProjectDreamCoverCardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // One lookup serves both the field and the click binding. castView then checks that this same
    // view is an ImageView.
    view2131297000 = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'clickPhoto'");
    target.ivPhoto = Utils.castView(view2131297000, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131297000.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;

    // Clearing the listener releases the reference to target held by the anonymous class.
    view2131297000.setOnClickListener(null);
    view2131297000 = null;

    this.target = null;
  }
}
