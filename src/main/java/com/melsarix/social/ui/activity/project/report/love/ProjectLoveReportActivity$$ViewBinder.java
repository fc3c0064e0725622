/*
 * Connects the report activity's annotated fields to views in its layout and attaches the commit
 * click handler; unbind clears those fields again. bind must run after the content view is set,
 * because every lookup is against the inflated layout.
 */
package com.melsarix.social.ui.activity.project.report.love;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ProjectLoveReportActivity$$ViewBinder<T extends ProjectLoveReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the description string when the id is absent
    // from the layout, so a missing view shows up at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.et_report_name, "field 'etReportName'");
    target.etReportName = (EditText) finder.castView(view, R.id.et_report_name, "field 'etReportName'");
    view = finder.findRequiredView(source, R.id.et_report_card, "field 'etReportCard'");
    target.etReportCard = (EditText) finder.castView(view, R.id.et_report_card, "field 'etReportCard'");
    view = finder.findRequiredView(source, R.id.et_report_content, "field 'etReportContent'");
    target.etReportContent = (EditText) finder.castView(view, R.id.et_report_content, "field 'etReportContent'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = (UploadImageView) finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_certify_container, "field 'llCertifyContainer'");
    // Stored as a plain View, so no cast is needed, unlike the other fields.
    target.llCertifyContainer = view;
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onCommit'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not call onCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onCommit();
      }
    });
  }

  /**
   * Clears only the field references; the listener set on the commit view during bind is not
   * touched here.
   */
  @Override
  public void unbind(T target) {
    target.etReportName = null;
    target.etReportCard = null;
    target.etReportContent = null;
    target.uploadImageView = null;
    target.toolbar = null;
    target.llCertifyContainer = null;
  }
}
