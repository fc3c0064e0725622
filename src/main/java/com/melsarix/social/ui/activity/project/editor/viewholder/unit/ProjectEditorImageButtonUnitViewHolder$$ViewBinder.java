/*
 * Fills the holder's btnImage and txtLabel from the required views with ids button and label,
 * casting each one to its widget type. A missing or wrongly typed view makes the bind fail, and
 * the description strings name the field in that error. unbind sets both fields back to null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorImageButtonUnitViewHolder$$ViewBinder<T extends ProjectEditorImageButtonUnitViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.btnImage = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.button, "field 'btnImage'"), R.id.button, "field 'btnImage'");
        target.txtLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label, "field 'txtLabel'"), R.id.label, "field 'txtLabel'");
    }

    @Override
    public void unbind(T target) {
        target.btnImage = null;
        target.txtLabel = null;
    }
}
