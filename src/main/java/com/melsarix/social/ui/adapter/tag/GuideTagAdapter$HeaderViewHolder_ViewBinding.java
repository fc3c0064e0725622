/*
 * Finds the header text view in the given row view and assigns it to the header holder; unbind
 * later nulls that field and drops the holder reference.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class GuideTagAdapter$HeaderViewHolder_ViewBinding<T extends GuideTagAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  public GuideTagAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails rather than returning null when the layout lacks this id or the view found
    // is not a TextView.
    target.tvLabelHeader = Utils.findRequiredViewAsType(source, R.id.tv_label_header, "field 'tvLabelHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLabelHeader = null;

    this.target = null;
  }
}
