/*
 * Connects ProjectCreateIntelligentInfoActivity to its layout. bind looks up every annotated view
 * in source, casts it into the matching field and wires the click handlers; unbind clears the view
 * fields again. Each lookup uses findRequiredView, so a layout missing any of these ids makes bind
 * fail, and the quoted description names the field or method involved. Clicks go through
 * DebouncingOnClickListener, which ignores rapid repeat clicks, so a quick double tap on commit
 * does not reach onClickCommit twice.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectCreateIntelligentInfoActivity$$ViewBinder<T extends ProjectCreateIntelligentInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is assigned to it, then cast into a
        // field, given a listener, or both.
        View view;
        view = finder.findRequiredView(source, R.id.et_goal_amount, "field 'etGoalAmount'");
        target.etGoalAmount = finder.castView(view, R.id.et_goal_amount, "field 'etGoalAmount'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        // The relation row is both a field and a click target, so the same view is cast and also
        // given a listener.
        view = finder.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'onClickRelation'");
        target.llRelation = finder.castView(view, R.id.ll_relation, "field 'llRelation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRelation();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
        target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
        view = finder.findRequiredView(source, R.id.ll_party, "field 'llParty'");
        target.llParty = finder.castView(view, R.id.ll_party, "field 'llParty'");
        view = finder.findRequiredView(source, R.id.et_party, "field 'etParty'");
        target.etParty = finder.castView(view, R.id.et_party, "field 'etParty'");
        view = finder.findRequiredView(source, R.id.tv_hometown, "field 'tvHometown'");
        target.tvHometown = finder.castView(view, R.id.tv_hometown, "field 'tvHometown'");
        view = finder.findRequiredView(source, R.id.et_illness_name, "field 'etIllnessName'");
        target.etIllnessName = finder.castView(view, R.id.et_illness_name, "field 'etIllnessName'");
        view = finder.findRequiredView(source, R.id.et_patient_age, "field 'etPatientAge'");
        target.etPatientAge = finder.castView(view, R.id.et_patient_age, "field 'etPatientAge'");
        // The date row follows the same pattern: stored in llDate and routed to onClickDate.
        view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClickDate'");
        target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDate();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.et_hospital_name, "field 'etHospitalName'");
        target.etHospitalName = finder.castView(view, R.id.et_hospital_name, "field 'etHospitalName'");
        view = finder.findRequiredView(source, R.id.et_expenditure, "field 'etExpenditure'");
        target.etExpenditure = finder.castView(view, R.id.et_expenditure, "field 'etExpenditure'");
        // Commit, hometown and exit have no fields, only listeners, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hometown, "method 'onClickIllnessCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIllnessCity();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickExit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled. Listeners stay attached to the views and still hold the target.
        target.etGoalAmount = null;
        target.etName = null;
        target.llRelation = null;
        target.tvRelation = null;
        target.llParty = null;
        target.etParty = null;
        target.tvHometown = null;
        target.etIllnessName = null;
        target.etPatientAge = null;
        target.llDate = null;
        target.tvDate = null;
        target.etHospitalName = null;
        target.etExpenditure = null;
    }
}
