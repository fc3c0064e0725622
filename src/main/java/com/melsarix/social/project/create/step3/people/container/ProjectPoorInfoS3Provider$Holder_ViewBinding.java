/*
 * Binds the poverty-question holder's six view fields to their ids in the inflated row, casting
 * each to the field's type and throwing if a view is missing. The help icon field is looked up
 * under tv_project_edit_help and cast to ImageView, so that id must name an ImageView in the
 * layout. unbind nulls all six fields and the target, and throws IllegalStateException if called
 * again.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPoorInfoS3Provider$Holder_ViewBinding<T extends ProjectPoorInfoS3Provider.Holder> implements Unbinder {
  protected T target;

  public ProjectPoorInfoS3Provider$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'ivHelp'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivUnSelect = Utils.findRequiredViewAsType(source, R.id.iv_unselect, "field 'ivUnSelect'", ImageView.class);
    target.tvUnSelect = Utils.findRequiredViewAsType(source, R.id.tv_unselect, "field 'tvUnSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.ivHelp = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.ivUnSelect = null;
    target.tvUnSelect = null;

    this.target = null;
  }
}
