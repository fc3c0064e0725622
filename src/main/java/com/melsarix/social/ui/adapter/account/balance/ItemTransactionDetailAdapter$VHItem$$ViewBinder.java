/*
 * Binds and releases the five view fields of ItemTransactionDetailAdapter.VHItem for ButterKnife.
 * bind looks up each id in source and casts the view it finds into the matching field. unbind sets
 * those fields back to null. VHItem's constructor triggers bind by calling ButterKnife.bind.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ItemTransactionDetailAdapter$VHItem$$ViewBinder<T extends ItemTransactionDetailAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so each of these ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.iv_solid_circle, "field 'ivSolidCircle'");
    target.ivSolidCircle = finder.castView(view, R.id.iv_solid_circle, "field 'ivSolidCircle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'tvDot'");
    target.tvDot = finder.castView(view, R.id.tv_dot, "field 'tvDot'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.tv_text_status, "field 'tvTextStatus'");
    target.tvTextStatus = finder.castView(view, R.id.tv_text_status, "field 'tvTextStatus'");
  }

  @Override public void unbind(T target) {
    // Nulling each field means the holder no longer references its views after unbinding.
    target.ivSolidCircle = null;
    target.tvMoney = null;
    target.tvDot = null;
    target.ivCircle = null;
    target.tvTextStatus = null;
  }
}
