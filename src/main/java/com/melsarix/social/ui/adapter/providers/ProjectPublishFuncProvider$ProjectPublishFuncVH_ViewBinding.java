/*
 * Connects a ProjectPublishFuncVH to its item view: the constructor finds the title TextView and
 * the RecyclerView by id and stores them in the holder, and unbind nulls those fields again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPublishFuncProvider$ProjectPublishFuncVH_ViewBinding<T extends ProjectPublishFuncProvider.ProjectPublishFuncVH> implements Unbinder {
  protected T target;

  public ProjectPublishFuncProvider$ProjectPublishFuncVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, a second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;

    this.target = null;
  }
}
