/*
 * Connects ComplainActivity's toolbar, complaint text box and image upload view to the inflated
 * layout, and releases them again.
 */
package com.melsarix.social.trade.complain;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ComplainActivity$$ViewBinder<T extends com.melsarix.social.trade.complain.ComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source.
    // castView converts the view to the field's declared type, so a layout lacking any of these
    // three ids stops the binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_appeal_reason_content, "field 'etAppealReasonContent'");
    target.etAppealReasonContent = finder.castView(view, R.id.et_appeal_reason_content, "field 'etAppealReasonContent'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views.
    target.toolbar = null;
    target.etAppealReasonContent = null;
    target.uploadImageView = null;
  }
}
