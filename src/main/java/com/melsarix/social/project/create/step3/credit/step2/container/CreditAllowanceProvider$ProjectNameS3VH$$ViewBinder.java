/*
 * Binds the holder's five view fields by resource id and routes question-icon clicks to
 * onQuestionClick through a DebouncingOnClickListener; unbind nulls the same fields.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CreditAllowanceProvider$ProjectNameS3VH$$ViewBinder<T extends CreditAllowanceProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the inflated layout, so each of these
        // ids must exist in the row layout.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'"), R.id.iv_project_edit_icon, "field 'ivIcon'");
        // The question view is looked up once and reused both for the ivQuestion field and for the
        // click listener below.
        View view = finder.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion' and method 'onQuestionClick'");
        target.ivQuestion = finder.castView(view, R.id.iv_project_question_icon, "field 'ivQuestion'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'"), R.id.tv_project_edit_label, "field 'tvTitle'");
        target.tvSelect1 = finder.castView(finder.findRequiredView(source, R.id.tv_selection1, "field 'tvSelect1'"), R.id.tv_selection1, "field 'tvSelect1'");
        target.tvSelect2 = finder.castView(finder.findRequiredView(source, R.id.tv_selection2, "field 'tvSelect2'"), R.id.tv_selection2, "field 'tvSelect2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onQuestionClick(clickedView);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.ivQuestion = null;
        target.tvTitle = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
    }
}
