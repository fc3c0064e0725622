/*
 * Connects the assistance-row holder to its layout: bind looks up each of the seven views by id in
 * source and casts it into the matching field, and unbind sets every field back to null. No click
 * handling is wired here; the holder attaches its own listeners to the two choices.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditSuccourProvider$ProjectNameS3VH$$ViewBinder<T extends CreditSuccourProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so every view listed here must
        // exist in the inflated layout; the quoted string only names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'");     target.ivIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'");     target.tvTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_succour1, "field 'tvSelect1'");     target.tvSelect1 = finder.castView(view, R.id.tv_succour1, "field 'tvSelect1'");
        view = finder.findRequiredView(source, R.id.tv_succour2, "field 'tvSelect2'");     target.tvSelect2 = finder.castView(view, R.id.tv_succour2, "field 'tvSelect2'");
        view = finder.findRequiredView(source, R.id.ll_edit_root, "field 'llEditRoot'");     target.llEditRoot = finder.castView(view, R.id.ll_edit_root, "field 'llEditRoot'");
        view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etSuccourDesc'");     target.etSuccourDesc = finder.castView(view, R.id.et_project_edit_money_content, "field 'etSuccourDesc'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_mark, "field 'tvEditMark'");     target.tvEditMark = finder.castView(view, R.id.tv_project_edit_mark, "field 'tvEditMark'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the views be released after unbinding; the holder must not use
        // them afterwards.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
        target.llEditRoot = null;
        target.etSuccourDesc = null;
        target.tvEditMark = null;
    }
}
