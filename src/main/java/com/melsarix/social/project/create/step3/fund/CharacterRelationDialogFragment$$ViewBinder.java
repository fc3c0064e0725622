/*
 * Binds the grid field of CharacterRelationDialogFragment by id in the inflated view, and clears
 * it on unbind.
 */
package com.melsarix.social.project.create.step3.fund;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CharacterRelationDialogFragment$$ViewBinder<T extends CharacterRelationDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required: if the layout has no view with this id, binding fails with a message
    // that names the field.
    view = finder.findRequiredView(source, R.id.gv_relation, "field 'gview'");
    target.gview = finder.castView(view, R.id.gv_relation, "field 'gview'");
  }

  @Override public void unbind(T target) {
    target.gview = null;
  }
}
