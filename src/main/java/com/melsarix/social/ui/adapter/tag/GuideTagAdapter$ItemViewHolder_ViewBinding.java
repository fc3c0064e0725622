/*
 * Attaches the tag label text view of an item row to its holder; unbind clears the field and the
 * holder reference so neither keeps the view.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class GuideTagAdapter$ItemViewHolder_ViewBinding<T extends GuideTagAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public GuideTagAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLabel = null;

    this.target = null;
  }
}
