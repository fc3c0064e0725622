/*
 * ButterKnife binding for a relation row. The constructor finds the name TextView in the row view
 * and stores it on the holder, failing if the layout lacks that id. unbind nulls the field and the
 * target, so a second unbind call throws.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveRelationAdapter$ViewHolder_ViewBinding<T extends ProjectProveRelationAdapter.ViewHolder>
        implements Unbinder {
  protected T target;

  public ProjectProveRelationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
