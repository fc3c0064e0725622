/*
 * Binds Container1500's single vLine field to the view with id v_line under the source view, and
 * nulls it on unbind.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class Container1500_ViewBinding<T extends Container1500> implements Unbinder {
  protected T target;

  public Container1500_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists under source; no type check is needed
    // because the field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vLine = null;

    this.target = null;
  }
}
