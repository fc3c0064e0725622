/*
 * Finds the required total amount EditText in the amount row and assigns it to the VHPay holder,
 * failing on a missing id; unbind drops the reference so the view can be released.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportDreamAdapter$VHPay$$ViewBinder<T extends ProjectSupportDreamAdapter.VHPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
  }

  @Override
  public void unbind(T target) {
    target.totalAmount = null;
  }
}
