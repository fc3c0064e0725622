/*
 * Binds the six views of an insurance row holder to its fields by resource id, and releases them
 * again. bind finds each required view in source through the Finder and casts it to the field's
 * type. The quoted field name is the text used in the error when a view is missing. unbind undoes
 * the binding so the holder stops referencing the row's views.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class ProjectSupportSaleAdapter$VHInsurance$$ViewBinder<T extends ProjectSupportSaleAdapter.VHInsurance> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id and then casts it; a missing id fails inside
   * findRequiredView before any later field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.sw_check, "field 'mSwCheck'");
    target.mSwCheck = finder.castView(view, R.id.sw_check, "field 'mSwCheck'");
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
  }

  /**
   * Nulls the same six fields that bind fills, so the holder no longer reaches the old view tree.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvMoney = null;
    target.mSwCheck = null;
    target.mUnit = null;
  }
}
