/*
 * Renders a simple order-detail payment line: the amount on every bind, plus an offset line only
 * when the card carries an offsetBean. The holder is built with the provider's click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderDetailSimplePayCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class OrderSimplePayProvider extends ItemViewProvider<OrderDetailSimplePayCard, OrderSimplePayProvider.OrderSimplePayVh> {

    public OrderSimplePayProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(OrderSimplePayVh holder, OrderDetailSimplePayCard o) {
        holder.tvAmount.setText(o.amount);
        // The offset text is written only when offsetBean exists; otherwise any old text from a
        // recycled row stays but is hidden by the next step.
        if (null != o.offsetBean) {
            holder.tvMarket.setText(o.offsetBean.offsetText);
        }
        // Visibility is set on every bind in both directions, so a card without offsetBean hides
        // the line even on a row that showed one before.
        holder.tvMarket.setVisibility(null == o.offsetBean ? View.GONE : View.VISIBLE);
    }

    @Override
    public OrderSimplePayVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderSimplePayVh(inflater.inflate(R.layout.item_card_order_detail_simple_pay, parent, false), mOnItemClickListener);
    }

    public static class OrderSimplePayVh extends CommonVh {

        @BindView(R.id.tv_amount)
        public TextView tvAmount;

        @BindView(R.id.tv_market)
        public TextView tvMarket;

        public OrderSimplePayVh(View itemView) {
            super(itemView);
        }

        public OrderSimplePayVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
