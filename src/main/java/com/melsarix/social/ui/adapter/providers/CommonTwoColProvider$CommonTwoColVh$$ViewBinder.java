/*
 * Connects CommonTwoColVh to its layout. bind finds tv_title, tv_des and ll_root inside source and
 * casts each one into its field; unbind sets all three fields to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTwoColProvider$CommonTwoColVh$$ViewBinder<T extends CommonTwoColProvider.CommonTwoColVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so a layout missing any of the three ids makes bind fail with that
    // field's name in the message.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    // llRoot must be a LinearLayout; castView fails if the view with id ll_root has another type.
    target.llRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.llRoot = null;
  }
}
