/*
 * Binds AddTagActivity's recyclerView and toolbar fields to the views with those ids inside a
 * given root view, and clears them again on unbind.
 */
package com.melsarix.social.ui.activity.tag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AddTagActivity_ViewBinding<T extends AddTagActivity> implements Unbinder {
  protected T target;

  public AddTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so a layout
    // without both views cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;

    this.target = null;
  }
}
