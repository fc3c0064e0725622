/*
 * Finds the label, explanation, picture grid and divider views by id and stores them in a
 * ProjectEditorFundPurposeViewHolder's fields, then clears them on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorFundPurposeViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorFundPurposeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is missing; castView converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.explain, "field 'txtExplain'");
    target.txtExplain = finder.castView(view, R.id.explain, "field 'txtExplain'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'");
    // pictures is cast to RecyclerView, so the layout's view with that id must be a RecyclerView.
    target.containerPictures = finder.castView(view, R.id.pictures, "field 'containerPictures'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is a plain View and needs no cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references after unbinding.
    target.txtLabel = null;
    target.txtExplain = null;
    target.containerPictures = null;
    target.divider = null;
  }
}
