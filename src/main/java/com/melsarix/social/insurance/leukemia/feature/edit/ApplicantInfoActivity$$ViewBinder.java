/*
 * Wires the three EditText fields of ApplicantInfoActivity by view id when ButterKnife.bind runs,
 * and clears them on unbind. findRequiredView fails if an id is missing from the layout, so the
 * layout and the @Bind ids must stay in step.
 */
package com.melsarix.social.insurance.leukemia.feature.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ApplicantInfoActivity$$ViewBinder<T extends com.melsarix.social.insurance.leukemia.feature.edit.ApplicantInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'mEtCardNo'");
    target.mEtCardNo = finder.castView(view, R.id.et_card_no, "field 'mEtCardNo'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
  }

  /**
   * Nulls the references so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtCardNo = null;
    target.mEtPhoneNumber = null;
  }
}
