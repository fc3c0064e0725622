/*
 * Fills the plan row holder's three text fields, tvAmount, tvSupportPeople and tvTitle, from the
 * row view when ButterKnife.bind runs in its constructor, and clears them on unbind. Each id must
 * exist in the row, or findRequiredView throws naming the field.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailDreamAdapter$VHWantItem$$ViewBinder<T extends ProjectDetailDreamAdapter.VHWantItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_support_people, "field 'tvSupportPeople'");
        target.tvSupportPeople = finder.castView(view, R.id.tv_support_people, "field 'tvSupportPeople'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.tvAmount = null;
        target.tvSupportPeople = null;
        target.tvTitle = null;
    }
}
