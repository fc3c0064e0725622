/*
 * Wires a ProjectDetailPhotoAdapter.VHItem to its row. It looks up the photo view and both
 * dividers, stores them in the holder's fields, and routes photo taps through a
 * DebouncingOnClickListener to the holder's onClick, which suppresses rapid repeat taps. unbind
 * reverses this by nulling the fields and detaching the click listener, and it may be called only
 * once.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailPhotoAdapter$VHItem_ViewBinding<T extends ProjectDetailPhotoAdapter.VHItem> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivPhotoView;

  public ProjectDetailPhotoAdapter$VHItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.dividerLeft = Utils.findRequiredView(source, R.id.divider_left, "field 'dividerLeft'");
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.dividerLeft = null;
    target.dividerTop = null;

    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;

    this.target = null;
  }
}
