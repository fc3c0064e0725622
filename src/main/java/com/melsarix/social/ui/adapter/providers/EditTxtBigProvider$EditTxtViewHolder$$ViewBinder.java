/*
 * Finds the required content EditText by id and stores it in the holder's mContent, failing with
 * the field name if the layout lacks it; unbind clears the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class EditTxtBigProvider$EditTxtViewHolder$$ViewBinder<T extends EditTxtBigProvider.EditTxtViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    }

    @Override
    public void unbind(T target) {
        target.mContent = null;
    }
}
