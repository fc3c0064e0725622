/*
 * Finds the page fragment's RecyclerView by id and assigns it to the fragment's field; unbind
 * clears it and can be called only once.
 */
package com.melsarix.social.project.detail.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailMenuFragment_ViewBinding<T extends ProjectDetailMenuFragment> implements Unbinder {
  protected T target;

  public ProjectDetailMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
