/*
 * Binds the five view fields of ItemTransactionDetailAdapter.VHItem for ButterKnife. bind finds
 * each id inside the row view and casts it to the field's type, and unbind clears the same fields.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ItemTransactionDetailAdapter$VHItem$$ViewBinder<T extends ItemTransactionDetailAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted field name goes
    // into that error, so the broken binding can be traced.
    view = finder.findRequiredView(source, R.id.iv_solid_circle, "field 'ivSolidCircle'");
    // castView fails if the found view is not the field's type, for example a TextView layout id
    // bound to an ImageView field.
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
    // Nulling the fields drops the holder's references to the views. The views themselves are left
    // as they are.
    target.ivSolidCircle = null;
    target.tvMoney = null;
    target.tvDot = null;
    target.ivCircle = null;
    target.tvTextStatus = null;
  }
}
