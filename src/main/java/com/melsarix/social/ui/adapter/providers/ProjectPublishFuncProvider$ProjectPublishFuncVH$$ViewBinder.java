/*
 * Wires ProjectPublishFuncVH's annotated fields to views. bind looks up tv_title and recycler in
 * the inflated row and casts them to the fields' types, and unbind clears both.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishFuncProvider$ProjectPublishFuncVH$$ViewBinder<T extends ProjectPublishFuncProvider.ProjectPublishFuncVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // of the field's type.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recycler = null;
  }
}
