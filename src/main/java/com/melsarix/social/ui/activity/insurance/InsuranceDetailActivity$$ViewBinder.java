/*
 * Looks up the four views the detail screen needs by id in the given source, casting each to its
 * field's type and failing with the quoted field name if one is absent. unbind only nulls the
 * fields and releases nothing else.
 */
package com.melsarix.social.ui.activity.insurance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class InsuranceDetailActivity$$ViewBinder<T extends InsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_countdown, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_state_text, "field 'tvStateText'");
    target.tvStateText = finder.castView(view, R.id.tv_state_text, "field 'tvStateText'");
  }

  @Override public void unbind(T target) {
    target.tvCountDown = null;
    target.tvMoney = null;
    target.toolbar = null;
    target.tvStateText = null;
  }
}
