/*
 * Fills each annotated WithdrawActivity field with the view of matching id in the source view, and
 * routes iv_arrow clicks to onClickFeeDetail. unbind nulls every field and removes the click
 * listener, so the activity no longer holds the views.
 */
package com.melsarix.social.ui.activity.account.wallet.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View arrowView;

  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type throws here, and the quoted field
    // name goes into the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_fee_detail, "field 'tvFeeDetail'", TextView.class);
    target.llLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llLinearLayout'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The arrow view is kept in arrowView so unbind can detach its listener later. Its click
    // handler is debounced, so rapid repeated taps do not all reach the activity.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onClickFeeDetail'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeeDetail();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.btnWithdraw = null;
    target.tvMoney = null;
    target.tvFeeDetail = null;
    target.llLinearLayout = null;
    target.llMoney = null;
    target.llBottom = null;
    target.ivArrow = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    arrowView.setOnClickListener(null);
    arrowView = null;

    this.target = null;
  }
}
