/*
 * Fills ViewHolder's tvName from the view with id tv_name, throwing through findRequiredView if it
 * is absent, and sets it back to null on unbind.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectProveRelationAdapter$ViewHolder$$ViewBinder<T extends ProjectProveRelationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
  }
}
