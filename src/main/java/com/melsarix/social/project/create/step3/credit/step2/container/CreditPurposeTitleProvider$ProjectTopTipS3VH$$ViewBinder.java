/*
 * Connects the question-row holder to its layout: bind finds each required view in source, casts
 * it into the holder's field, and routes the icon's clicks to onQuestionClick; unbind clears the
 * fields again.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CreditPurposeTitleProvider$ProjectTopTipS3VH$$ViewBinder<T extends CreditPurposeTitleProvider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131298394, "field 'title'");     target.title = finder.castView(view, 2131298394, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion' and method 'onQuestionClick'"); target.ivQuestion = finder.castView(view, R.id.iv_project_question_icon, "field 'ivQuestion'");
        // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a
        // quick burst of taps calls onQuestionClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuestionClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once it is unbound.
        target.title = null;
        target.ivQuestion = null;
    }
}
