/*
 * Renders a date row in the love-chain timeline, showing a date and a count. onCreateViewHolder
 * inflates the row, and onBindViewHolder passes each SunChainListDateCard to the holder's bind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SunChainListDateCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * description: 爱心链--时间线
 */

public class SunChainListDateProvider extends
        ItemViewProvider<SunChainListDateCard, SunChainListDateProvider.SunChainListDateVH> {

    public SunChainListDateProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public SunChainListDateVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SunChainListDateVH(inflater.inflate(R.layout.item_sun_chain_list_date, parent, false));
    }

    @Override
    public void onBindViewHolder(SunChainListDateVH holder, SunChainListDateCard card) {
        holder.bind(card);
    }

    public class SunChainListDateVH extends CommonVh {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public SunChainListDateVH(View itemView) {
            // Delegates with a null listener, so holders made here carry no click listener.
            this(itemView, null);
        }

        public SunChainListDateVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        public void bind(SunChainListDateCard card) {
            // Each field is written only when its value is non-empty. An empty date or count
            // leaves the text the view already had, such as the layout's default or an earlier
            // card's value.
            if (!TextUtils.isEmpty(card.date)) {
                tvDate.setText(card.date);
            }
            if (!TextUtils.isEmpty(card.num)) {
                tvNum.setText(card.num);
            }
        }
    }
}
