/*
 * Wires the activity's @Bind fields and its @OnClick submit handler to the views of the inflated
 * layout. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on target; unbind sets the same fields back to null. It must run after the layout
 * has been set, because every lookup is required.
 */
package com.melsarix.social.insurance.watson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class WatsonApplyInfoMainActivity$$ViewBinder<T extends WatsonApplyInfoMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so that the anonymous click listener below can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // the same way when the view is not of the field's type. A renamed layout id or a changed
    // widget class therefore shows up here, at bind time.
    view = finder.findRequiredView(source, R.id.cv_personage, "field 'cvPersonage'");
    target.cvPersonage = finder.castView(view, R.id.cv_personage, "field 'cvPersonage'");
    view = finder.findRequiredView(source, R.id.cv_illness, "field 'cvIllness'");
    target.cvIllness = finder.castView(view, R.id.cv_illness, "field 'cvIllness'");
    view = finder.findRequiredView(source, R.id.tv_personage_modify, "field 'tvPersonageModify'");
    target.tvPersonageModify = finder.castView(view, R.id.tv_personage_modify, "field 'tvPersonageModify'");
    view = finder.findRequiredView(source, R.id.ll_personage_card, "field 'llPersonageCard'");
    target.llPersonageCard = finder.castView(view, R.id.ll_personage_card, "field 'llPersonageCard'");
    view = finder.findRequiredView(source, R.id.tv_personage_hint, "field 'tvPersonageHint'");
    target.tvPersonageHint = finder.castView(view, R.id.tv_personage_hint, "field 'tvPersonageHint'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_illness, "field 'rlIllness'");
    target.rlIllness = finder.castView(view, R.id.rl_illness, "field 'rlIllness'");
    view = finder.findRequiredView(source, R.id.tv_illness_modify, "field 'tvIllnessModify'");
    target.tvIllnessModify = finder.castView(view, R.id.tv_illness_modify, "field 'tvIllnessModify'");
    view = finder.findRequiredView(source, R.id.ll_illness_card, "field 'llIllnessCard'");
    target.llIllnessCard = finder.castView(view, R.id.ll_illness_card, "field 'llIllnessCard'");
    view = finder.findRequiredView(source, R.id.tv_Illness_hint, "field 'tvIllnessHint'");
    target.tvIllnessHint = finder.castView(view, R.id.tv_Illness_hint, "field 'tvIllnessHint'");
    view = finder.findRequiredView(source, R.id.tv_disease_name, "field 'tvDiseaseName'");
    target.tvDiseaseName = finder.castView(view, R.id.tv_disease_name, "field 'tvDiseaseName'");
    view = finder.findRequiredView(source, R.id.tv_disease_category, "field 'tvDiseaseCategory'");
    target.tvDiseaseCategory = finder.castView(view, R.id.tv_disease_category, "field 'tvDiseaseCategory'");
    view = finder.findRequiredView(source, R.id.tv_disease_date, "field 'tvDiseaseDate'");
    target.tvDiseaseDate = finder.castView(view, R.id.tv_disease_date, "field 'tvDiseaseDate'");
    view = finder.findRequiredView(source, R.id.tv_treatment_state, "field 'tvTreatmentState'");
    target.tvTreatmentState = finder.castView(view, R.id.tv_treatment_state, "field 'tvTreatmentState'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // tv_submit has no field; it is looked up only to attach a DebouncingOnClickListener, which
    // drops clicks arriving too soon after an earlier one, so a quick double tap produces a single
    // onClickSubmit call.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set. The submit listener stays attached to its view, and
   * non-view state such as postBean and presenter is left untouched.
   */
  @Override public void unbind(T target) {
    target.cvPersonage = null;
    target.cvIllness = null;
    target.tvPersonageModify = null;
    target.llPersonageCard = null;
    target.tvPersonageHint = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.rlIllness = null;
    target.tvIllnessModify = null;
    target.llIllnessCard = null;
    target.tvIllnessHint = null;
    target.tvDiseaseName = null;
    target.tvDiseaseCategory = null;
    target.tvDiseaseDate = null;
    target.tvTreatmentState = null;
    target.tvRegion = null;
    target.rvImg = null;
    target.toolbar = null;
  }
}
