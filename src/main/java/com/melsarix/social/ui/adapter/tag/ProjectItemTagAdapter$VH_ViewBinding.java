/*
 * Finds the tag text view in a project tag row and stores it on the VH holder; unbind nulls it and
 * the holder reference, and throws if called a second time.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectItemTagAdapter$VH_ViewBinding<T extends ProjectItemTagAdapter.VH> implements Unbinder {
  protected T target;

  public ProjectItemTagAdapter$VH_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the row lacks this id or the view found is not a TextView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTag = null;

    this.target = null;
  }
}
