/*
 * Connects ProjectPublishFuncUnitVH's fields to its row. bind finds t_func and iv_icon by id and
 * throws if either is missing or of the wrong type; unbind nulls both.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishFuncUnitProvider$ProjectPublishFuncUnitVH$$ViewBinder<T extends ProjectPublishFuncUnitProvider.ProjectPublishFuncUnitVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The two lookups are independent of each other, so their order does not matter.
    target.tFunc = finder.castView((View) finder.findRequiredView(source, R.id.t_func, "field 'tFunc'"), R.id.t_func, "field 'tFunc'");
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.tFunc = null;
    target.ivIcon = null;
  }
}
