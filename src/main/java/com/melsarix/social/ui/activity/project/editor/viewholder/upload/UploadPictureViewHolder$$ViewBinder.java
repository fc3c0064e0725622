/*
 * Binds the section holder's label, explanation, grid and divider by resource id for ButterKnife
 * and clears them on unbind. Each lookup fails when the id is missing from the inflated layout, so
 * every one of these views must exist in the layout.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UploadPictureViewHolder$$ViewBinder<T extends UploadPictureViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = (TextView) finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.explain, "field 'txtExplain'");
    target.txtExplain = (TextView) finder.castView(view, R.id.explain, "field 'txtExplain'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'");
    target.containerPictures = (RecyclerView) finder.castView(view, R.id.pictures, "field 'containerPictures'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // No cast is needed because the divider field is a plain View.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to its views.
    target.txtLabel = null;
    target.txtExplain = null;
    target.containerPictures = null;
    target.divider = null;
  }
}
