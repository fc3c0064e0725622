/*
 * Attaches the six fields of ProjectEditorInitiatorViewHolder to views in source and detaches them
 * again. Each required id is looked up through the Finder, which reports the named field if the
 * view is absent. The view is then cast to the field's declared type, such as EditText, ImageView
 * or RecyclerView. unbind nulls every field, so the holder must not touch its views after that
 * call.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorInitiatorViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorInitiatorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.identity, "field 'edtIdentity'");
    target.edtIdentity = finder.castView(view, R.id.identity, "field 'edtIdentity'");
    view = finder.findRequiredView(source, R.id.tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.sample, "field 'imgSample'");
    target.imgSample = finder.castView(view, R.id.sample, "field 'imgSample'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'containerPictures'");
    target.containerPictures = finder.castView(view, R.id.pictures, "field 'containerPictures'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so it is stored without a cast.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.edtName = null;
    target.edtIdentity = null;
    target.edtTel = null;
    target.imgSample = null;
    target.containerPictures = null;
    target.divider = null;
  }
}
