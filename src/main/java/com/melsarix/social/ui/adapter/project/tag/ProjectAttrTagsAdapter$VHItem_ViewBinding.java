/*
 * Connects a ProjectAttrTagsAdapter.VHItem holder to its row. The constructor finds the tv_item
 * TextView by id and stores it in the holder's item field, and unbind clears that field and the
 * target, so a second unbind throws.
 */
package com.melsarix.social.ui.adapter.project.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectAttrTagsAdapter$VHItem_ViewBinding<T extends ProjectAttrTagsAdapter.VHItem> implements Unbinder {
  protected T target;

  public ProjectAttrTagsAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'item'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;

    this.target = null;
  }
}
