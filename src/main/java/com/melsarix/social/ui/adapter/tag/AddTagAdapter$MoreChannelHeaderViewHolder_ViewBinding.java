/*
 * Binds the category header holder's ctv field to the view with id v_root, checked to be a
 * TagCategoryView. unbind clears that field, and a second call to unbind throws because target is
 * already null.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.TagCategoryView;

public class AddTagAdapter$MoreChannelHeaderViewHolder_ViewBinding<T extends AddTagAdapter.MoreChannelHeaderViewHolder> implements Unbinder {
  protected T target;

  public AddTagAdapter$MoreChannelHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ctv = Utils.findRequiredViewAsType(source, R.id.v_root, "field 'ctv'", TagCategoryView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctv = null;

    this.target = null;
  }
}
