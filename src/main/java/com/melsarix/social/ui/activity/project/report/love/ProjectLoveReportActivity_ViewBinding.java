/*
 * Connects ProjectLoveReportActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's matching field and makes the commit button call onCommit.
 * Utils.findRequiredView fails when an id is missing from the source view, naming the field or
 * method in the message. unbind reverses all of this and may be called only once.
 */
package com.melsarix.social.ui.activity.project.report.love;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ProjectLoveReportActivity_ViewBinding<T extends ProjectLoveReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View commitView;

  public ProjectLoveReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", EditText.class);
    target.etReportCard = Utils.findRequiredViewAsType(source, R.id.et_report_card, "field 'etReportCard'", EditText.class);
    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etReportContent'", EditText.class);
    target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.v_upload_image, "field 'uploadImageView'", UploadImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llCertifyContainer = Utils.findRequiredView(source, R.id.ll_certify_container, "field 'llCertifyContainer'");
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onCommit'");
    commitView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a double tap does not call onCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReportName = null;
    target.etReportCard = null;
    target.etReportContent = null;
    target.uploadImageView = null;
    target.toolbar = null;
    target.llCertifyContainer = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
