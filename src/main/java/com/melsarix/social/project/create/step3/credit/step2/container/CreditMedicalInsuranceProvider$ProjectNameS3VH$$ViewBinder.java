/*
 * Attaches the holder's icon, label and two option views by id under source and casts each to its
 * field type. unbind clears all four fields.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditMedicalInsuranceProvider$ProjectNameS3VH$$ViewBinder<T extends CreditMedicalInsuranceProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is looked up as required and labelled with the quoted field name.
        target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'"), R.id.iv_project_edit_icon, "field 'ivIcon'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'"), R.id.tv_project_edit_label, "field 'tvTitle'");
        target.tv_select1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_selection1, "field 'tv_select1'"), R.id.tv_selection1, "field 'tv_select1'");
        target.tv_select2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_selection2, "field 'tv_select2'"), R.id.tv_selection2, "field 'tv_select2'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released independently of the holder.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tv_select1 = null;
        target.tv_select2 = null;
    }
}
