/*
 * Binder for ProjectSupportFailedActivity. It assigns the toolbar field and routes taps on the
 * call_phone view to the activity's callTel(). The view is kept in a field so unbind() can remove
 * the listener; otherwise the listener would keep referencing the activity after unbinding.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportFailedActivity_ViewBinding<T extends ProjectSupportFailedActivity> implements Unbinder {
  protected T target;

  private View viewCallPhone;

  public ProjectSupportFailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewCallPhone = Utils.findRequiredView(source, R.id.call_phone, "method 'callTel'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap normally calls callTel only once.
    viewCallPhone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callTel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;

    this.target = null;
  }
}
