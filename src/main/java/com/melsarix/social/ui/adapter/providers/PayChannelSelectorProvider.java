/*
 * Renders a payment-channel picker row in the card list and lets the user switch between two
 * channels. onBindViewHolder hands the card to the holder, which redraws the check marks from
 * card.payment. A tap writes the new code straight into that same card object and redraws, so the
 * choice survives rebinding and can be read back from the card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.PayChannelSelectorCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class PayChannelSelectorProvider extends ItemViewProvider<PayChannelSelectorCard, PayChannelSelectorProvider.PayChannelSelecotrVH> {

    public PayChannelSelectorProvider(CardAdapter.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }


    @Override
    public void onBindViewHolder(PayChannelSelecotrVH viewHolder, PayChannelSelectorCard card) {
        // The holder keeps this card so onClick can later write the chosen code into it; the click
        // handler needs a bind to have happened first.
        viewHolder.card = card;
        viewHolder.updatePayChannel();
    }

    @Override
    public PayChannelSelecotrVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PayChannelSelecotrVH(inflater.inflate(R.layout.item_card_pay_channel_selector, parent, false));
    }

    public static class PayChannelSelecotrVH extends CommonVh implements View.OnClickListener {
        private PayChannelSelectorCard card;

        public PayChannelSelecotrVH(View itemView) {
            // Listeners are attached once per holder, so the bound fields must already be filled
            // when the superclass constructor returns.
            super(itemView);
            txtWeixinPay.setOnClickListener(this);
            txtAliPay.setOnClickListener(this);
        }

        @BindView(R.id.pay_channel_weixin)
        public TextView txtWeixinPay;
        @BindView(R.id.pay_channel_alipay)
        public TextView txtAliPay;


        // payment 36 marks the WeChat channel, 3 the Alipay channel
        private void updatePayChannel() {
            // Each view keeps its channel icon on the left and gets the check mark on the right
            // only when payment matches. Passing 0 means no drawable, so any other code shows no
            // check on either view.
            txtWeixinPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_project_detail_weiin, 0,
                    card.payment == 36 ? R.mipmap.ic_common_checkbox_second : 0, 0);
            txtAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay, 0,
                    card.payment == 3 ? R.mipmap.ic_common_checkbox_second : 0, 0);
        }


        @Override
        public void onClick(View v) {
            // Tapping the channel that is already selected does nothing, which avoids a redundant
            // redraw.
            if (v == txtWeixinPay && card.payment != 36) {
                card.payment = 36;
                updatePayChannel();
            } else if (v == txtAliPay && card.payment != 3) {
                card.payment = 3;
                updatePayChannel();
            }
        }
    }
}
