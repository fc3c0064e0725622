/*
 * Finds the group title text view by its resource id in the source view and stores it in the title
 * holder's tvLabelTitle field, clearing it on unbind; the lookup is required, so the title layout
 * must contain that id.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishAddTagAdapter$TitleViewHolder$$ViewBinder<T extends PublishAddTagAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_label_title, "field 'tvLabelTitle'");
        target.tvLabelTitle = (TextView) finder.castView(view, R.id.tv_label_title, "field 'tvLabelTitle'");
    }

    @Override public void unbind(T target) {
        target.tvLabelTitle = null;
    }
}
