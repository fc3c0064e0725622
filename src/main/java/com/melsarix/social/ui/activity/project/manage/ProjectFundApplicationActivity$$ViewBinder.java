/*
 * Binds the amount and content text fields of ProjectFundApplicationActivity by id and clears them
 * on unbind. A missing id, or a view that is not a TextView, makes binding fail, so the activity
 * layout must define both.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectFundApplicationActivity$$ViewBinder<T extends ProjectFundApplicationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etApplicationAmount = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.et_application_amount,
                "field 'etApplicationAmount'"), R.id.et_application_amount, "field 'etApplicationAmount'");
        target.etApplicationContent = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.et_application_content, "field " +
                "'etApplicationContent'"), R.id.et_application_content, "field 'etApplicationContent'");
    }

    @Override
    public void unbind(T target) {
        // After unbind both fields are null and must not be read.
        target.etApplicationAmount = null;
        target.etApplicationContent = null;
    }
}
