/*
 * Finds the report form's six views through findRequiredView, which makes binding fail if any of
 * them is missing, and stores them in the activity's fields. unbind clears all six. The toolbar is
 * found by a numeric literal id.
 */
package com.melsarix.social.ui.activity.project.report;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ProjectReportActivity$$ViewBinder<T extends ProjectReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is found and then cast to its field's type, so a view of the wrong type fails at
    // bind time.
    View view;
    view = finder.findRequiredView(source, R.id.et_report_name, "field 'etReportName'");
    target.etReportName = finder.castView(view, R.id.et_report_name, "field 'etReportName'");
    view = finder.findRequiredView(source, R.id.et_report_card, "field 'etReportCard'");
    target.etReportCard = finder.castView(view, R.id.et_report_card, "field 'etReportCard'");
    view = finder.findRequiredView(source, R.id.et_report_content, "field 'etReportContent'");
    target.etReportContent = finder.castView(view, R.id.et_report_content, "field 'etReportContent'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_certify_container, "field 'llCertifyContainer'");
    // llCertifyContainer is declared as View, so the found view is stored without a castView step.
    target.llCertifyContainer = view;
  }

  @Override public void unbind(T target) {
    // All six references are nulled so the activity keeps no views after unbinding.
    target.etReportName = null;
    target.etReportCard = null;
    target.etReportContent = null;
    target.uploadImageView = null;
    target.toolbar = null;
    target.llCertifyContainer = null;
  }
}
