/*
 * Looks up the list view by id in the source and assigns it, as a RecyclerView, to the holder's
 * recyclerView field; unbind clears that field and the target, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class RecyclerViewProvider$RecyclerVH_ViewBinding<T extends RecyclerViewProvider.RecyclerVH> implements Unbinder {
  protected T target;

  public RecyclerViewProvider$RecyclerVH_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
