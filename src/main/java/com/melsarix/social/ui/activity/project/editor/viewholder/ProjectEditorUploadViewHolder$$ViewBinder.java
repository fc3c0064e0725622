/*
 * Finds the upload row's label, explanation, picture grid and divider by id under the source. The
 * first three are cast to TextView or RecyclerView, and a missing view throws with the field's
 * name. unbind sets all four fields back to null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorUploadViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorUploadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtLabel = finder.castView((View) finder.findRequiredView(source, R.id.label, "field 'txtLabel'"), R.id.label, "field 'txtLabel'");
        target.txtExplain = finder.castView((View) finder.findRequiredView(source, R.id.explain, "field 'txtExplain'"), R.id.explain, "field 'txtExplain'");
        // The pictures view has to be a RecyclerView, since the holder sets a GridLayoutManager on
        // it right after binding.
        target.containerPictures = finder.castView((View) finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'"), R.id.pictures, "field 'containerPictures'");
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override public void unbind(T target) {
        target.txtLabel = null;
        target.txtExplain = null;
        target.containerPictures = null;
        target.divider = null;
    }
}
