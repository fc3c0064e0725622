/*
 * Connects a PublishManageOneHeadVH to its item view: the constructor finds the title, number and
 * content TextViews by id and stores them in the holder, and unbind nulls all three fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPublishManageOneHeadProvider$PublishManageOneHeadVH_ViewBinding<T extends ProjectPublishManageOneHeadProvider.PublishManageOneHeadVH> implements Unbinder {
  protected T target;

  public ProjectPublishManageOneHeadProvider$PublishManageOneHeadVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, and the quoted
    // field name is used in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // With target already null, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNumber = null;
    target.tvContent = null;

    this.target = null;
  }
}
