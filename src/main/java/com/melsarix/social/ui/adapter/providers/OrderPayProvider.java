/*
 * Renders an order-detail payment line as a title and a colored amount. onCreateViewHolder
 * inflates the row with the provider's click listener, and onBindViewHolder sets the title and
 * builds the amount text from a string resource.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderDetailPayCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;

public class OrderPayProvider extends ItemViewProvider<OrderDetailPayCard, OrderPayProvider.OrderPayVh> {

    public OrderPayProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(OrderPayVh holder, OrderDetailPayCard o) {
        holder.tvTitle.setText(o.title);
        // The order_amount_formater resource gets the color as text and then the amount, and the
        // result is parsed as HTML so any markup in it is rendered rather than shown;
        // concatenating with "" turns a null color into the text "null".
        holder.tvNum.setText(Html.fromHtml(String.format(Application.getInstance().getString(R.string.order_amount_formater), "" + o.numColor, o.num)));
    }

    @Override
    public OrderPayVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes the provider's listener to the two-argument holder constructor.
        return new OrderPayVh(inflater.inflate(R.layout.item_card_order_detail_pay, parent, false), mOnItemClickListener);
    }

    public static class OrderPayVh extends CommonVh {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_num)
        public TextView tvNum;

        public OrderPayVh(View itemView) {
            super(itemView);
        }

        public OrderPayVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
