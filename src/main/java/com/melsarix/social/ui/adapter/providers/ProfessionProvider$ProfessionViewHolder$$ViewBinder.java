/*
 * Binds the profession name and the check mark fields of the profession holder by id, and unbind
 * clears them.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProfessionProvider$ProfessionViewHolder$$ViewBinder<T extends ProfessionProvider.ProfessionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails at bind time, naming the field, if the row has no view with this id.
        view = (View) finder.findRequiredView(source, R.id.profession_name, "field 'mProfessionName'");
        target.mProfessionName = (TextView) finder.castView(view, R.id.profession_name, "field 'mProfessionName'");
        view = (View) finder.findRequiredView(source, R.id.is_check, "field 'mIsCheck'");
        target.mIsCheck = (TextView) finder.castView(view, R.id.is_check, "field 'mIsCheck'");
    }

    @Override
    public void unbind(T target) {
        target.mProfessionName = null;
        target.mIsCheck = null;
    }
}
