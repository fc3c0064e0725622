/*
 * Finds the label, content and divider views by id and stores them in a PickHospitalViewHolder's
 * fields, then clears those fields again on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PickHospitalViewHolder$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.viewholder.PickHospitalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if the id is not in the layout; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.label, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.label, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so it needs no cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views.
    target.txtLabel = null;
    target.txtContent = null;
    target.divider = null;
  }
}
