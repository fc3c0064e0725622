/*
 * Connects a ManageProjectDynamicCardViewHolder to its two text views and its pointer image,
 * throwing if any id is missing or has another type, and clears them again on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ManageProjectDynamicCardProvider$ManageProjectDynamicCardViewHolder_ViewBinding<T extends ManageProjectDynamicCardProvider.ManageProjectDynamicCardViewHolder> implements Unbinder {
  protected T target;

  public ManageProjectDynamicCardProvider$ManageProjectDynamicCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source, the item root that the holder's constructor passes to
    // ButterKnife.bind.
    target.tvCatDynamic = Utils.findRequiredViewAsType(source, R.id.tv_cat_dynamic, "field 'tvCatDynamic'", TextView.class);
    target.ivPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'ivPointer'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCatDynamic = null;
    target.ivPointer = null;
    target.tvPublish = null;

    this.target = null;
  }
}
