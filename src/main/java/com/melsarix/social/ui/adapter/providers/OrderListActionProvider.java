/*
 * Renders one action entry of an order list as a text view labelled with the item's des text. The
 * holder is created with the adapter's click listener, and binding only copies the label, so every
 * other part of the view's look comes from the layout.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderListActionItem;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * Action view
 */

public class OrderListActionProvider extends ItemViewProvider<OrderListActionItem, OrderListActionProvider.OrderListActionVh> {
    public OrderListActionProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public OrderListActionVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderListActionVh(inflater.inflate(R.layout.item_order_list_action, parent, false), mOnItemClickListener);
    }

    /**
     * The label is overwritten on every bind, so a reused holder never shows a previous item's
     * text.
     */
    @Override
    public void onBindViewHolder(OrderListActionVh holder, OrderListActionItem data) {
        //Action view
        holder.btnAciton.setText(data.des);
    }

    /**
     * btnAciton keeps this spelling because the view binder assigns it by that exact name.
     */
    public static class OrderListActionVh extends CommonVh {

        @Bind(R.id.btn_action)
        public TextView btnAciton;

        public OrderListActionVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
