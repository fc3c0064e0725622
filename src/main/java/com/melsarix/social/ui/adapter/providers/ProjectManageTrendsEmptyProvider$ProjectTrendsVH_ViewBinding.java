/*
 * Connects a ProjectTrendsVH to its layout: the constructor looks up the trends text view and the
 * submit button by id, casting each to its widget type, and stores them in the holder. unbind
 * clears both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectManageTrendsEmptyProvider$ProjectTrendsVH_ViewBinding<T extends ProjectManageTrendsEmptyProvider.ProjectTrendsVH> implements Unbinder {
  protected T target;

  public ProjectManageTrendsEmptyProvider$ProjectTrendsVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTrendsText = Utils.findRequiredViewAsType(source, R.id.tv_trends_text, "field 'tvTrendsText'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTrendsText = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
