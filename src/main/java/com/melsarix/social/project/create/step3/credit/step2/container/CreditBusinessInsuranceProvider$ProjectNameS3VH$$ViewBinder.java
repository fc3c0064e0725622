/*
 * Connects ProjectNameS3VH's four view fields to the views in its row and releases them again.
 * bind looks up each required id under source and casts the result to the field's type. The quoted
 * field name is passed along with each lookup to label it.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditBusinessInsuranceProvider$ProjectNameS3VH$$ViewBinder<T extends CreditBusinessInsuranceProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'"), R.id.iv_project_edit_icon, "field 'ivIcon'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'"), R.id.tv_project_edit_label, "field 'tvTitle'");
        target.tvSelect1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_selection1, "field 'tvSelect1'"), R.id.tv_selection1, "field 'tvSelect1'");
        target.tvSelect2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_selection2, "field 'tvSelect2'"), R.id.tv_selection2, "field 'tvSelect2'");
    }

    @Override
    public void unbind(T target) {
        // Once these references are nulled, the holder no longer keeps the row's views.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
    }
}
