/*
 * Fills a TagCategoryAdapter.VH's tvDes and ivIcon from its item view by resource id, and nulls
 * both on unbind. ButterKnife.bind in VH's constructor applies this binder, and findRequiredView
 * raises an error if either view is absent.
 */
package com.melsarix.social.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TagCategoryAdapter$VH$$ViewBinder<T extends TagCategoryAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error message when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.tvDes = null;
    target.ivIcon = null;
  }
}
