/*
 * Fills the fourteen @Bind fields of ProjectNameS3VH from a row view and clears them again. bind
 * looks up each id through the ButterKnife finder, which fails with the quoted field description
 * if the view is missing, then casts the view to the field's declared type. unbind nulls every
 * field so the holder no longer references the views.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

/**
 * The class name pairs this binder with ProjectNameS3VH under ButterKnife's naming pattern. T is
 * bounded to that holder so every target field is known at compile time.
 */
public class CreditPurposeMoneyProvider$ProjectNameS3VH$$ViewBinder<T extends CreditPurposeMoneyProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text argument only appears in the error message, where it names the field whose view
        // was not found.
        view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion'");
        target.ivQuestion = finder.castView(view, R.id.iv_project_question_icon, "field 'ivQuestion'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_drug_select1, "field 'tvDrugSelect1'");
        target.tvDrugSelect1 = finder.castView(view, R.id.tv_drug_select1, "field 'tvDrugSelect1'");
        view = finder.findRequiredView(source, R.id.tv_drug_select2, "field 'tvDrugSelect2'");
        target.tvDrugSelect2 = finder.castView(view, R.id.tv_drug_select2, "field 'tvDrugSelect2'");
        view = finder.findRequiredView(source, R.id.tv_drug_select3, "field 'tvDrugSelect3'");
        target.tvDrugSelect3 = finder.castView(view, R.id.tv_drug_select3, "field 'tvDrugSelect3'");
        view = finder.findRequiredView(source, R.id.tv_nurse_select1, "field 'tvNurseSelect1'");
        target.tvNurseSelect1 = finder.castView(view, R.id.tv_nurse_select1, "field 'tvNurseSelect1'");
        view = finder.findRequiredView(source, R.id.tv_nurse_select2, "field 'tvNurseSelect2'");
        target.tvNurseSelect2 = finder.castView(view, R.id.tv_nurse_select2, "field 'tvNurseSelect2'");
        view = finder.findRequiredView(source, R.id.tv_nurse_select3, "field 'tvNurseSelect3'");
        target.tvNurseSelect3 = finder.castView(view, R.id.tv_nurse_select3, "field 'tvNurseSelect3'");
        view = finder.findRequiredView(source, R.id.rl_money_desc_root, "field 'rlMoneyDescRoot'");
        target.rlMoneyDescRoot = finder.castView(view, R.id.rl_money_desc_root, "field 'rlMoneyDescRoot'");
        view = finder.findRequiredView(source, R.id.tv_drug_cost, "field 'tvDrugCost'");
        target.tvDrugCost = finder.castView(view, R.id.tv_drug_cost, "field 'tvDrugCost'");
        view = finder.findRequiredView(source, R.id.tv_nurse_cost, "field 'tvNurseCost'");
        target.tvNurseCost = finder.castView(view, R.id.tv_nurse_cost, "field 'tvNurseCost'");
        view = finder.findRequiredView(source, R.id.rl_seekbar_root, "field 'rlSeekbarRoot'");
        target.rlSeekbarRoot = finder.castView(view, R.id.rl_seekbar_root, "field 'rlSeekbarRoot'");
        // The id tv_nurse_seekbar backs the single seekBar field that drives both amounts.
        view = finder.findRequiredView(source, R.id.tv_nurse_seekbar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.tv_nurse_seekbar, "field 'seekBar'");
    }

    /**
     * Nulls exactly the fields that bind set. After this, any holder method that touches a view
     * would throw NullPointerException.
     */
    @Override public void unbind(T target) {
        target.ivIcon = null;
        target.ivQuestion = null;
        target.tvTitle = null;
        target.tvDrugSelect1 = null;
        target.tvDrugSelect2 = null;
        target.tvDrugSelect3 = null;
        target.tvNurseSelect1 = null;
        target.tvNurseSelect2 = null;
        target.tvNurseSelect3 = null;
        target.rlMoneyDescRoot = null;
        target.tvDrugCost = null;
        target.tvNurseCost = null;
        target.rlSeekbarRoot = null;
        target.seekBar = null;
    }
}
