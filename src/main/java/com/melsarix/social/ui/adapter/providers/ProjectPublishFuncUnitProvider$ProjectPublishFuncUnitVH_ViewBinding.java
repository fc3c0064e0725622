/*
 * Connects a ProjectPublishFuncUnitVH to its item view: the constructor looks up the label
 * TextView and the icon ImageView by id and stores them in the holder, and unbind nulls both
 * fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPublishFuncUnitProvider$ProjectPublishFuncUnitVH_ViewBinding<T extends ProjectPublishFuncUnitProvider.ProjectPublishFuncUnitVH> implements Unbinder {
  protected T target;

  public ProjectPublishFuncUnitProvider$ProjectPublishFuncUnitVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in the error.
    target.tFunc = Utils.findRequiredViewAsType(source, R.id.t_func, "field 'tFunc'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tFunc = null;
    target.ivIcon = null;

    this.target = null;
  }
}
