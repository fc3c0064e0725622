/*
 * Finds the name and card-number text views of an applicant row by id and assigns them to the
 * holder. Unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ApplicantProvider$ApplicantCardVh_ViewBinding<T extends ApplicantProvider.ApplicantCardVh> implements Unbinder {
  protected T target;

  public ApplicantProvider$ApplicantCardVh_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvCardNo = null;

    this.target = null;
  }
}
