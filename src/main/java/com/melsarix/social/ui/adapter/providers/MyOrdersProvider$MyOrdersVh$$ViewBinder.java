/*
 * Stores the title, description, icon, arrow and grid views of an orders row on a MyOrdersVh,
 * casting each to its field type, and nulls them on unbind. Each ID is required, so a layout
 * lacking one fails at bind time. itemAdapter is not touched here because it carries no @Bind and
 * is set in the holder's constructor.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MyOrdersProvider$MyOrdersVh$$ViewBinder<T extends MyOrdersProvider.MyOrdersVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    target.ivLeft = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivLeft'"), R.id.iv_icon, "field 'ivLeft'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'ivRight'"), R.id.iv_arrow, "field 'ivRight'");
    target.rvOrderType = finder.castView(finder.findRequiredView(source, R.id.rv_order_type, "field 'rvOrderType'"), R.id.rv_order_type, "field 'rvOrderType'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rvOrderType = null;
  }
}
