/*
 * Connects the tv_btn and tv_text views of a ProjectProveListAdapter.VHHead to its tvBtn and
 * tvText fields and nulls them on unbind. Construction throws unless both ids resolve to TextViews
 * in the header layout.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveListAdapter$VHHead_ViewBinding<T extends ProjectProveListAdapter.VHHead> implements Unbinder {
  protected T target;

  public ProjectProveListAdapter$VHHead_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtn = null;
    target.tvText = null;

    this.target = null;
  }
}
