/*
 * Looks up the toolbar and detail text view in a view hierarchy and stores them in the matching
 * fields of a CommonDetailTextActivity. unbind nulls those fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.melsarix.social.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonDetailTextActivity_ViewBinding<T extends CommonDetailTextActivity> implements Unbinder {
  protected T target;

  public CommonDetailTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // layout without these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvProjectDetail = null;

    this.target = null;
  }
}
