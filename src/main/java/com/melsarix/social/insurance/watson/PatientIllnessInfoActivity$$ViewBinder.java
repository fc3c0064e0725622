/*
 * Connects the activity's @Bind fields and @OnClick methods to its inflated layout. bind looks up
 * each view by id, casts it and stores it in the target field. For the clickable rows and the
 * confirm button, bind also installs a listener that calls the matching activity method. It runs
 * from ButterKnife.bind in onCreate, so setContentView must come first or the lookups find
 * nothing. unbind clears the stored fields again.
 */
package com.melsarix.social.insurance.watson;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class PatientIllnessInfoActivity$$ViewBinder<T extends com.melsarix.social.insurance.watson.PatientIllnessInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every id listed here must exist in activity_patient_illness_info. castView checks that the
    // found view matches the field's type.
    view = finder.findRequiredView(source, R.id.et_illness_name, "field 'etIllnessName'");
    target.etIllnessName = finder.castView(view, R.id.et_illness_name, "field 'etIllnessName'");
    view = finder.findRequiredView(source, R.id.ll_illness_type, "field 'llIllnessType' and method 'onClickIllnessType'");
    target.llIllnessType = finder.castView(view, R.id.ll_illness_type, "field 'llIllnessType'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap opens only one
    // picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIllnessType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_illness_type, "field 'tvIllnessType'");
    target.tvIllnessType = finder.castView(view, R.id.tv_illness_type, "field 'tvIllnessType'");
    view = finder.findRequiredView(source, R.id.ll_illness_date, "field 'llIllnessDate' and method 'onClickIllnessDate'");
    target.llIllnessDate = finder.castView(view, R.id.ll_illness_date, "field 'llIllnessDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIllnessDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_illness_date, "field 'tvIllnessDate'");
    target.tvIllnessDate = finder.castView(view, R.id.tv_illness_date, "field 'tvIllnessDate'");
    view = finder.findRequiredView(source, R.id.ll_treatment_condition, "field 'llTreatmentCondition' and method 'onClickTreatmentCondition'");
    target.llTreatmentCondition = finder.castView(view, R.id.ll_treatment_condition, "field 'llTreatmentCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTreatmentCondition();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_treatment_condition, "field 'tvTreatmentCondition'");
    target.tvTreatmentCondition = finder.castView(view, R.id.tv_treatment_condition, "field 'tvTreatmentCondition'");
    view = finder.findRequiredView(source, R.id.ll_illness_city, "field 'llIllnessCity' and method 'onClickIllnessCity'");
    target.llIllnessCity = finder.castView(view, R.id.ll_illness_city, "field 'llIllnessCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIllnessCity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_illness_city, "field 'tvIllnessCity'");
    target.tvIllnessCity = finder.castView(view, R.id.tv_illness_city, "field 'tvIllnessCity'");
    // The upload view is bound before onCreate calls initData, which uses it right away.
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The confirm button has no field; only its click listener is set here, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners installed in bind stay on their views.
    target.etIllnessName = null;
    target.llIllnessType = null;
    target.tvIllnessType = null;
    target.llIllnessDate = null;
    target.tvIllnessDate = null;
    target.llTreatmentCondition = null;
    target.tvTreatmentCondition = null;
    target.llIllnessCity = null;
    target.tvIllnessCity = null;
    target.uploadImageView = null;
    target.toolbar = null;
  }
}
