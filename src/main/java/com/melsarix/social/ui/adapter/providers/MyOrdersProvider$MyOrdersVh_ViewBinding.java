/*
 * Connects a MyOrdersProvider.MyOrdersVh to its card layout by finding the title, description,
 * icon, arrow and order-type list views by id. unbind clears those five fields and then the holder
 * reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class MyOrdersProvider$MyOrdersVh_ViewBinding<T extends MyOrdersProvider.MyOrdersVh> implements Unbinder {
    protected T target;

    public MyOrdersProvider$MyOrdersVh_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // The holder field names differ from the layout ids: ivLeft is the view with id iv_icon,
        // and ivRight is the one with id iv_arrow.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivRight'", ImageView.class);
        target.rvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'rvOrderType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDes = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.rvOrderType = null;

        this.target = null;
    }
}
