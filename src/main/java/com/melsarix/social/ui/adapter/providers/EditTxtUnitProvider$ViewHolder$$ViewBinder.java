/*
 * Binds the label, unit and content views of the unit-input holder by id, casting each to its
 * field type. Every lookup is required, so a missing id fails binding with the quoted field name.
 * unbind nulls all three fields so the holder keeps no view references.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class EditTxtUnitProvider$ViewHolder$$ViewBinder<T extends EditTxtUnitProvider.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.label, "field 'mLabel'");
        target.mLabel = finder.castView(view, R.id.label, "field 'mLabel'");
        view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
        target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    }

    @Override
    public void unbind(T target) {
        target.mLabel = null;
        target.mUnit = null;
        target.mContent = null;
    }
}
