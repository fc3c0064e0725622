/*
 * Binds the four input and label views of AssuredInfoActivity by id and attaches a click handler
 * to the relation row that calls setRelation. Each findRequiredView fails when its id is missing
 * from the layout. unbind clears the view fields but leaves the click listener on the row view.
 */
package com.melsarix.social.insurance.leukemia.feature.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AssuredInfoActivity$$ViewBinder<T extends com.melsarix.social.insurance.leukemia.feature.edit.AssuredInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'mEtCardNo'");
    target.mEtCardNo = finder.castView(view, R.id.et_card_no, "field 'mEtCardNo'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
    view = finder.findRequiredView(source, R.id.ll_relation, "method 'setRelation'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens the pop-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setRelation();
      }
    });
  }

  /**
   * Nulls only the fields; the relation row has no field to clear.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtCardNo = null;
    target.mEtPhoneNumber = null;
    target.mTvRelation = null;
  }
}
