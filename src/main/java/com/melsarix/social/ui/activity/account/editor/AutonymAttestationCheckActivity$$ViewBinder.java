/*
 * Binds AutonymAttestationCheckActivity's three read-only text fields by id, casting each to
 * TextView. There are no click bindings; unbind nulls all three fields.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AutonymAttestationCheckActivity$$ViewBinder<T extends AutonymAttestationCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_no, "field 'tvIdNo'");
    target.tvIdNo = finder.castView(view, R.id.tv_id_no, "field 'tvIdNo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvIdNo = null;
    target.tvTime = null;
  }
}
