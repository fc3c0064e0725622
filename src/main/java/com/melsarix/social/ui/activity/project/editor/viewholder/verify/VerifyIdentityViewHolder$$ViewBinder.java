/*
 * Finds the label, picture grid, sample image and divider of VerifyIdentityViewHolder by id, casts
 * each to its field type and clears all four on unbind. findRequiredView fails when an id is
 * absent and castView fails when the view has another type. Renaming a field or changing a widget
 * in the layout therefore needs a matching change here.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class VerifyIdentityViewHolder$$ViewBinder<T extends VerifyIdentityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtLabel = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.label, "field 'txtLabel'"), R.id.label, "field 'txtLabel'");
        target.containerPictures = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'"), R.id.pictures, "field 'containerPictures'");
        target.imgSample = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.sample, "field 'imgSample'"), R.id.sample, "field 'imgSample'");
        // The divider is kept as a plain View, so no cast is needed.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        target.txtLabel = null;
        target.containerPictures = null;
        target.imgSample = null;
        target.divider = null;
    }
}
