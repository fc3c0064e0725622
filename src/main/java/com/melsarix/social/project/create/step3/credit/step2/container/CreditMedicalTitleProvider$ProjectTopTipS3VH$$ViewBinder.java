/*
 * Binds ProjectTopTipS3VH's single title field to the required tv_project_prompt view under
 * source, and unbind clears it so the holder drops the view.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditMedicalTitleProvider$ProjectTopTipS3VH$$ViewBinder<T extends CreditMedicalTitleProvider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_prompt, "field 'title'"), R.id.tv_project_prompt, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
    }
}
