/*
 * Binds the six views of an insurance row for ButterKnife: icon, title, description, price, unit
 * and the on/off SwitchView. Each findRequiredView call fails with the field name in its message
 * when the id is absent from the layout, and castView converts the found view to the field's type.
 * Unbind sets every one of these fields back to null so the holder no longer refers to the row's
 * views.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class ProjectSupportDreamAdapter$VHInsurance$$ViewBinder<T extends ProjectSupportDreamAdapter.VHInsurance> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvMoney = null;
    target.mSwCheck = null;
    target.mUnit = null;
  }
}
