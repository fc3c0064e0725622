/*
 * Wires up FoodInsuranceBuyActivity's views: it stores the et_email input in etSubmit and routes
 * bt_submit clicks to submit(). unbind clears the field so the activity no longer holds that view.
 */
package com.melsarix.social.foodInsurance.buy;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class FoodInsuranceBuyActivity$$ViewBinder<T extends com.melsarix.social.foodInsurance.buy.FoodInsuranceBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the layout lacks the id, so the
   * layout, the ids and the activity's annotations must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'etSubmit'");
    target.etSubmit = finder.castView(view, R.id.et_email, "field 'etSubmit'");
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.etSubmit = null;
  }
}
