/*
 * Finds the toolbar and the three input fields by id in the given source, casting each to its
 * field's type and failing with the quoted member name if one is missing. The two text links get
 * debouncing click listeners that call tvText1 and tv_text2, so rapid repeated taps are filtered
 * out.
 */
package com.melsarix.social.ui.activity.insurance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class InsuranceInsertActivity$$ViewBinder<T extends InsuranceInsertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_identity_card_number, "field 'etIdentityCardNumber'");
    target.etIdentityCardNumber = finder.castView(view, R.id.et_identity_card_number, "field 'etIdentityCardNumber'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    // The description string names the method and appears in the failure message if tv_text1 is
    // absent.
    view = finder.findRequiredView(source, R.id.tv_text1, "method 'tvText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvText1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text2, "method 'tv_text2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_text2();
      }
    });
  }

  /**
   * Clears the four view fields. The listeners on the two links stay attached to their views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etName = null;
    target.etIdentityCardNumber = null;
    target.etPhoneNumber = null;
  }
}
