/*
 * Renders the order-detail status row: a status text, and an icon whose visibility depends on the
 * card's status code and template. The holder is built with the provider's click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderDetailStatusCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class OrderStatusProvider extends ItemViewProvider<OrderDetailStatusCard, OrderStatusProvider.OrderStatusVh> {

    public OrderStatusProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(OrderStatusVh holder, OrderDetailStatusCard o) {
        // Empty status text clears the line so a recycled row shows no stale status.
        if (!TextUtils.isEmpty(o.statusDes)) {
            holder.tvStatus.setText(o.statusDes);
        } else {
            holder.tvStatus.setText("");
        }
        // The icon shows only for a non-null status above 0 that is not 5, with a template other
        // than "love" or "cross". For example, status 3 with template "x" shows it, while status
        // 5, 0 or null hides it, and so does status 3 with "love". The null check comes first so
        // the boxed status is never unboxed while null, and the constant-first equals accepts a
        // null template.
        holder.ivIcon.setVisibility(o.status != null && o.status > 0 && o.status != 5 && !"love".equals(o.template) && !"cross".equals(o.template) ? View.VISIBLE : View.GONE);
    }

    @Override
    public OrderStatusVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderStatusVh(inflater.inflate(R.layout.item_card_order_detail_status, parent, false), mOnItemClickListener);
    }

    public static class OrderStatusVh extends CommonVh {

        @BindView(R.id.tv_deliver_status)
        public TextView tvStatus;

        @BindView(R.id.iv_delivere_icon)
        public ImageView ivIcon;

        public OrderStatusVh(View itemView) {
            super(itemView);
        }

        public OrderStatusVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
