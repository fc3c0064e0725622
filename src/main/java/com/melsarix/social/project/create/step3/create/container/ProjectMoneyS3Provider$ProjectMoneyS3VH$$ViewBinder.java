/*
 * Connects the seven view fields of ProjectMoneyS3VH to their layout ids. bind finds each required
 * view in the source and casts it into the matching field. unbind nulls every field so the holder
 * releases the views. The private textWatcher field is not handled here.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectMoneyS3Provider$ProjectMoneyS3VH$$ViewBinder<T extends ProjectMoneyS3Provider.ProjectMoneyS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if an id is missing from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
        target.etProjectEditMoneyContent = finder.castView(view, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
        view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        view = finder.findRequiredView(source, R.id.tv_amount_limitation, "field 'tvAmountLimitation'");
        target.tvAmountLimitation = finder.castView(view, R.id.tv_amount_limitation, "field 'tvAmountLimitation'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every bound field is null, so mark or focus callbacks that reach this
        // holder would find no views.
        target.llEdit = null;
        target.etProjectEditMoneyContent = null;
        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditAsy = null;
        target.tvProjectEditHelp = null;
        target.tvAmountLimitation = null;
    }
}
