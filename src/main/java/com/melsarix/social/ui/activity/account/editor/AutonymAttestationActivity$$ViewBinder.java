/*
 * Binds AutonymAttestationActivity's two EditText fields by id and attaches a debouncing click
 * listener on the submit view that calls onClickSubmit. unbind clears only the two fields and
 * leaves the listener in place.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AutonymAttestationActivity$$ViewBinder<T extends AutonymAttestationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_no, "field 'etIdNo'");
    target.etIdNo = finder.castView(view, R.id.et_id_no, "field 'etIdNo'");
    // The submit view has no field of its own; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etIdNo = null;
  }
}
