/*
 * Renders the head of the love-chain list: an ID line, an amount line and a love-point value.
 * onBindViewHolder hands the SunChainHeadCard to the holder's bind. bind formats the ID and amount
 * through string resources, parses the result as HTML, and hides either line when its value is
 * empty.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SunChainHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * description: 爱心链--头
 */
public class SunChainHeadProvider extends
        ItemViewProvider<SunChainHeadCard, SunChainHeadProvider.SunChainHeadVH> {

    public SunChainHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public SunChainHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Created through the one-argument holder constructor, so no click listener is passed to
        // the holder.
        return new SunChainHeadVH(inflater.inflate(R.layout.item_sun_chain_head, parent, false));
    }

    @Override
    public void onBindViewHolder(SunChainHeadVH holder, SunChainHeadCard card) {
        holder.bind(card);
    }

    public class SunChainHeadVH extends CommonVh {

        @BindView(R.id.uuid)
        TextView uuid;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.love_point)
        TextView lovePoint;

        public SunChainHeadVH(View itemView) {
            super(itemView);
        }

        public SunChainHeadVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        public void bind(SunChainHeadCard card) {
            // An empty uuid hides the line without clearing its text; visibility alone keeps an
            // old value out of view.
            if (!TextUtils.isEmpty(card.uuid)) {
                // The card value fills the format placeholder of the sun_chain_uuid resource
                // before Html.fromHtml turns any markup in that resource into styled text.
                uuid.setText(Html.fromHtml(String.format(itemView.getResources().getString(R.string.sun_chain_uuid), card.uuid)));
                uuid.setVisibility(View.VISIBLE);
            } else {
                uuid.setVisibility(View.GONE);
            }
            // When amount is empty, its row is hidden, so a recycled holder does not show a previous
            // amount.
            if (!TextUtils.isEmpty(card.amount)) {
                amount.setText(Html.fromHtml(String.format(itemView.getResources().getString(R.string.sun_chain_amount), card.amount)));
                amount.setVisibility(View.VISIBLE);
            } else {
                amount.setText("");
                amount.setVisibility(View.GONE);
            }
            // Love points never go blank: an empty value shows "0".
            if (!TextUtils.isEmpty(card.lovePoint)) {
                lovePoint.setText(card.lovePoint);
            } else {
                lovePoint.setText("0");
            }
        }
    }
}
