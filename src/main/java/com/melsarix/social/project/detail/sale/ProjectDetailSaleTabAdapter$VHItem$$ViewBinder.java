/*
 * Binds a sale tab row's views to its holder. bind finds the views with ids text and checked in
 * the inflated row and stores them in the holder's fields, and a row missing either id fails at
 * bind time.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleTabAdapter$VHItem$$ViewBinder<T extends ProjectDetailSaleTabAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        target.checked = (View) finder.findRequiredView(source, R.id.checked, "field 'checked'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the holder's references to the row's views once it is
        // unbound.
        target.text = null;
        target.checked = null;
    }
}
