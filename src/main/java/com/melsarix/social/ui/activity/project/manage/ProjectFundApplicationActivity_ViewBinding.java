/*
 * Finds the amount and content fields of the fund application screen by id, typed as TextView, and
 * stores them on the activity. unbind nulls both fields and drops the target.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectFundApplicationActivity_ViewBinding<T extends ProjectFundApplicationActivity> implements Unbinder {
  protected T target;

  public ProjectFundApplicationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etApplicationAmount = Utils.findRequiredViewAsType(source, R.id.et_application_amount, "field 'etApplicationAmount'", TextView.class);
    target.etApplicationContent = Utils.findRequiredViewAsType(source, R.id.et_application_content, "field 'etApplicationContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after the target was cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etApplicationAmount = null;
    target.etApplicationContent = null;

    this.target = null;
  }
}
