/*
 * Finds the label text view by its resource id in the source view, casts it into the item holder's
 * tvLabel field, and clears that field again on unbind; a missing id makes binding fail.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishAddTagAdapter$ItemViewHolder$$ViewBinder<T extends PublishAddTagAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    }

    @Override public void unbind(T target) {
        target.tvLabel = null;
    }
}
