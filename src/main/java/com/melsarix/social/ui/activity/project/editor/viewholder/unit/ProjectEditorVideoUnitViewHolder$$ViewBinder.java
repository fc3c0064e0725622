/*
 * Wires the holder's five view fields to their layout ids through ButterKnife and clears them
 * again. bind looks up each id in the source with findRequiredView, which fails when the id is
 * absent, and casts it to the field's type. unbind nulls every field so the holder stops
 * referencing the views.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorVideoUnitViewHolder$$ViewBinder<T extends ProjectEditorVideoUnitViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picture, "field 'imgPicture'");
        target.imgPicture = finder.castView(view, R.id.picture, "field 'imgPicture'");
        view = finder.findRequiredView(source, R.id.progress, "field 'viewProgress'");
        target.viewProgress = finder.castView(view, R.id.progress, "field 'viewProgress'");
        view = finder.findRequiredView(source, R.id.text, "field 'txtText'");
        target.txtText = finder.castView(view, R.id.text, "field 'txtText'");
        view = finder.findRequiredView(source, R.id.play, "field 'imgPlay'");
        target.imgPlay = finder.castView(view, R.id.play, "field 'imgPlay'");
        view = finder.findRequiredView(source, R.id.delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.delete, "field 'imgDelete'");
    }

    /**
     * Must clear the same five fields that bind sets; a field added to one needs adding to the
     * other.
     */
    @Override
    public void unbind(T target) {
        target.imgPicture = null;
        target.viewProgress = null;
        target.txtText = null;
        target.imgPlay = null;
        target.imgDelete = null;
    }
}
