/*
 * Binds the five views of a transaction detail row, two ImageViews and three TextViews looked up
 * by id, to the holder's fields. unbind sets all five back to null, drops the holder, and throws
 * if it has already run.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ItemTransactionDetailAdapter$VHItem_ViewBinding<T extends ItemTransactionDetailAdapter.VHItem>
        implements Unbinder {
    protected T target;

    public ItemTransactionDetailAdapter$VHItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or the view has another type, so
        // the layout must contain all five.
        target.ivSolidCircle = Utils.findRequiredViewAsType(source, R.id.iv_solid_circle, "field 'ivSolidCircle'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
        target.tvTextStatus = Utils.findRequiredViewAsType(source, R.id.tv_text_status, "field 'tvTextStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSolidCircle = null;
        target.tvMoney = null;
        target.tvDot = null;
        target.ivCircle = null;
        target.tvTextStatus = null;

        // Clearing target last makes a second unbind hit the exception above.
        this.target = null;
    }
}
