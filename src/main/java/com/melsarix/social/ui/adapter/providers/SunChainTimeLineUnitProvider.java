/*
 * Renders one unit of a vertical timeline from a SunChainTimeLineUnitCard. onCreateViewHolder
 * inflates item_sun_chain_time_line_unit into a SunChainTimeLineUnitVH, and onBindViewHolder
 * forwards each card to the holder's bind. bind hides the top connector on the first unit and the
 * bottom connector on the last, then fills in the date and content. Holders are built with the
 * one-argument constructor, without the provider's listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SunChainTimeLineUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class SunChainTimeLineUnitProvider extends ItemViewProvider<SunChainTimeLineUnitCard, SunChainTimeLineUnitProvider.SunChainTimeLineUnitVH> {

    public SunChainTimeLineUnitProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(SunChainTimeLineUnitVH holder, SunChainTimeLineUnitCard card) {
        holder.bind(card);
    }

    @Override
    public SunChainTimeLineUnitVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SunChainTimeLineUnitVH(inflater.inflate(R.layout.item_sun_chain_time_line_unit, parent, false));
    }

    public class SunChainTimeLineUnitVH extends CommonVh {


        @BindView(R.id.v_top)
        TextView vTop;
        @BindView(R.id.v_circle)
        View vCircle;
        @BindView(R.id.v_bottom)
        TextView vBottom;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.content)
        TextView content;

        public SunChainTimeLineUnitVH(View itemView) {
            super(itemView);
        }

        public SunChainTimeLineUnitVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }

        /**
         * Both visibilities are set on every bind, so a recycled holder does not keep a hidden
         * connector from its previous card.
         */
        public void bind(SunChainTimeLineUnitCard card) {
            // INVISIBLE, unlike GONE, keeps the connector's space in the layout. A card that is
            // both first and last, as in a one-unit timeline, shows neither connector.
            vTop.setVisibility(card.first ? View.INVISIBLE : View.VISIBLE);
            vBottom.setVisibility(card.last ? View.INVISIBLE : View.VISIBLE);
            // Empty date or content clears the old text, so a recycled row does not show a
            // previous card's value.
            if (!TextUtils.isEmpty(card.date)) {
                date.setText(card.date);
            } else {
                date.setText("");
            }
            if (!TextUtils.isEmpty(card.content)) {
                content.setText(card.content);
            } else {
                content.setText("");
            }
        }
    }

}
