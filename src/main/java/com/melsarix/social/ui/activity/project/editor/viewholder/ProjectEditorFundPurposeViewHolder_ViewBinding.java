/*
 * Finds the label, the explanation text, the picture grid and the divider in the row by id and
 * assigns them to the holder, failing if any is missing or has the wrong type. unbind nulls all
 * four fields and drops the target, so a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorFundPurposeViewHolder_ViewBinding<T extends ProjectEditorFundPurposeViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorFundPurposeViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'txtExplain'", TextView.class);
    // The grid is checked and cast to RecyclerView here, which the holder's constructor relies on
    // when it sets the layout manager right after binding.
    target.containerPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'containerPictures'", RecyclerView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtLabel = null;
    target.txtExplain = null;
    target.containerPictures = null;
    target.divider = null;

    this.target = null;
  }
}
