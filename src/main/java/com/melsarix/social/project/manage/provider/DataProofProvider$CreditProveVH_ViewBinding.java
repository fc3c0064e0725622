/*
 * Ties the five views of a DataProofProvider.CreditProveVH to its fields and later unties them.
 * The constructor looks up each view under source by id through Utils.findRequiredViewAsType,
 * which fails when a view is missing or is of another type; unbind sets the same fields and then
 * the stored target to null.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DataProofProvider$CreditProveVH_ViewBinding<T extends DataProofProvider.CreditProveVH> implements Unbinder {
  protected T target;

  public DataProofProvider$CreditProveVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvDesc = null;
    target.tvButton = null;
    target.cvRoot = null;

    this.target = null;
  }
}
