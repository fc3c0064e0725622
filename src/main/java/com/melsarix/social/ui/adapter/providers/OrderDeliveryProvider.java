/*
 * Shows the delivery details of an order in a row. The row has the address and a recipient line
 * that joins the name with a phone number in parentheses. There is no click handling beyond what
 * CommonVh adds from the listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderDetailDeliveryCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class OrderDeliveryProvider extends ItemViewProvider<OrderDetailDeliveryCard, OrderDeliveryProvider.OrderDeliveryVh> {
    public OrderDeliveryProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @NonNull
    @Override
    public OrderDeliveryVh onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new OrderDeliveryVh(inflater.inflate(R.layout.item_card_order_detail_delivery, parent, false),
                mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDeliveryVh holder, @NonNull OrderDetailDeliveryCard card) {
        // Set as given, with no empty check, unlike the recipient line below.
        holder.tvAddress.setText(card.address);

        String recipient = card.recipient;
        String phone = card.phone;
        // Each part is optional. For example, recipient "Li" and phone "123" give "Li(123)", an
        // empty recipient with phone "123" gives "(123)", and both empty give an empty line.
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(recipient) ? "" : recipient);
        if (!TextUtils.isEmpty(phone)) {
            builder.append("(").append(phone).append(")");
        }
        holder.tvRecipient.setText(builder);
    }


    /**
     * Static because it uses nothing from the provider instance.
     */
    public static class OrderDeliveryVh extends CommonVh {
        @Bind(R.id.tv_recipient)
        public TextView tvRecipient;
        @Bind(R.id.tv_address)
        public TextView tvAddress;

        public OrderDeliveryVh(View itemView) {
            super(itemView);
        }

        public OrderDeliveryVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
