/*
 * Fills the text row's view fields by id and clears them again. bind looks up each required view
 * under the source and casts it to the field's type. If a view is missing, it fails with an error
 * naming the quoted field. unbind nulls the same three fields so the holder stops referencing the
 * views.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorTextViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorTextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtText = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'txtText'"), R.id.text, "field 'txtText'");
        target.txtAction = finder.castView((View) finder.findRequiredView(source, R.id.action, "field 'txtAction'"), R.id.action, "field 'txtAction'");
        // divider is declared as a plain View, so it is assigned without a cast.
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override public void unbind(T target) {
        target.txtText = null;
        target.txtAction = null;
        target.divider = null;
    }
}
