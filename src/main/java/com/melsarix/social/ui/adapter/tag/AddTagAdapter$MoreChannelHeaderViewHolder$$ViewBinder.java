/*
 * Binds MoreChannelHeaderViewHolder.ctv to the required view with id v_root, cast to
 * TagCategoryView, and clears the field on unbind.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.TagCategoryView;

public class AddTagAdapter$MoreChannelHeaderViewHolder$$ViewBinder<T extends AddTagAdapter.MoreChannelHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is given the field name so a missing v_root view reports which field it was
    // for.
    view = finder.findRequiredView(source, R.id.v_root, "field 'ctv'");
    target.ctv = (TagCategoryView) finder.castView(view, R.id.v_root, "field 'ctv'");
  }

  @Override public void unbind(T target) {
    target.ctv = null;
  }
}
