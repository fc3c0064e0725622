/*
 * Binds GuideTagActivity's recyclerView field to the recycler_view view inside a root view, and
 * clears it on unbind.
 */
package com.melsarix.social.ui.activity.tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class GuideTagActivity_ViewBinding<T extends GuideTagActivity> implements Unbinder {
  protected T target;

  public GuideTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
