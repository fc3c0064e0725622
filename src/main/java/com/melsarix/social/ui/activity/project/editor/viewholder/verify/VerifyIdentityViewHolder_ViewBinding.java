/*
 * Looks up the label, the picture grid, the sample image and the divider by id and stores them in
 * the holder's fields. The first three are also checked against their expected view class. unbind
 * sets all four fields to null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class VerifyIdentityViewHolder_ViewBinding<T extends VerifyIdentityViewHolder> implements Unbinder {
  protected T target;

  public VerifyIdentityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.containerPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'containerPictures'", RecyclerView.class);
    target.imgSample = Utils.findRequiredViewAsType(source, R.id.sample, "field 'imgSample'", ImageView.class);
    // The divider only needs to be a plain View, so it gets no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtLabel = null;
    target.containerPictures = null;
    target.imgSample = null;
    target.divider = null;

    this.target = null;
  }
}
