/*
 * Attaches and clears the four row views of an AppHomeIllVH holder. The constructor finds each
 * view by id in the source view and stores it on the target. unbind nulls those views and then the
 * target itself, so it can run only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AppHomeIllProvider2$AppHomeIllVH_ViewBinding<T extends AppHomeIllProvider2.AppHomeIllVH> implements Unbinder {
  protected T target;

  public AppHomeIllProvider2$AppHomeIllVH_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent; the quoted text names the field
    // in that error.
    target.lay1 = Utils.findRequiredView(source, R.id.layItem1, "field 'lay1'");
    target.lay2 = Utils.findRequiredView(source, R.id.layItem2, "field 'lay2'");
    target.lay3 = Utils.findRequiredView(source, R.id.layItem3, "field 'lay3'");
    target.lay4 = Utils.findRequiredView(source, R.id.layItem4, "field 'lay4'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay4 = null;

    this.target = null;
  }
}
