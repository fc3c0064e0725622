/*
 * Binds the money selector unit's three text views (value, hint and state) from the given source
 * into the holder's fields, and clears them again on unbind. Every id is required, so a layout
 * missing one fails binding with a message naming the field.
 */
package com.melsarix.social.ui.activity.project.support.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MoneySelectorUnitViewHolder$$ViewBinder<T extends MoneySelectorUnitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.hint, "field 'txtHint'");
    target.txtHint = finder.castView(view, R.id.hint, "field 'txtHint'");
    view = finder.findRequiredView(source, R.id.state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.state, "field 'txtState'");
  }

  @Override public void unbind(T target) {
    target.txtValue = null;
    target.txtHint = null;
    target.txtState = null;
  }
}
