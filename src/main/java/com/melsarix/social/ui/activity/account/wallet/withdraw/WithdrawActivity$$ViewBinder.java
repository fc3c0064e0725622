/*
 * Connects WithdrawActivity's bound fields and its fee-arrow click method to the views in its
 * layout. bind looks up each id in source through the finder. findRequiredView fails with a
 * message naming the field when a view is missing, and castView checks that the view fits the
 * field type. The arrow view is looked up once, stored in ivArrow, and given a click listener that
 * calls onClickFeeDetail. unbind sets every bound field back to null, after which the activity
 * must not use them.
 */
package com.melsarix.social.ui.activity.account.wallet.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // 找到id为recyclerview的控件,并赋值到target对象的mRecyclerView属性
        target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.btnWithdraw = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_withdraw,
                "field 'btnWithdraw'"), R.id.btn_withdraw, "field 'btnWithdraw'");

        target.tvMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_money,
                "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");

        target.tvFeeDetail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fee_detail,
                "field 'tvFeeDetail'"), R.id.tv_fee_detail, "field 'tvFeeDetail'");

        target.llLinearLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_withdraw,
                "field 'llLinearLayout'"), R.id.ll_withdraw, "field 'llLinearLayout'");

        target.llMoney = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_money,
                "field 'llMoney'"), R.id.ll_money, "field 'llMoney'");

        target.llBottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom,
                "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");

        // The description names both the field and the method, because one view serves both
        // bindings.
        View view = finder.findRequiredView(source, R.id.iv_arrow,
                "field 'ivArrow' and method 'onClickFeeDetail'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");

        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap opens the fee pop-up only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFeeDetail();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so the views are no longer referenced by
        // the activity.
        target.mRecyclerView = null;
        target.btnWithdraw = null;
        target.tvMoney = null;
        target.tvFeeDetail = null;
        target.llLinearLayout = null;
        target.llMoney = null;
        target.llBottom = null;
        target.ivArrow = null;
    }
}
