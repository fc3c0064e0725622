/*
 * Renders the top summary row of the home feed, which shows the card's todayRaiseAmount text. The
 * holder binds its single tvNumber field itself in its listener constructor. onBindViewHolder then
 * writes the card's text into that field.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.home.TopCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class TopProvider extends ItemViewProvider<TopCard,TopProvider.TopVH> {

    public TopProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public TopVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching; the two-argument constructor is used, so the
        // holder both binds its view and keeps the listener.
        return new TopVH(inflater.inflate(R.layout.item_home_top, parent, false),mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(TopVH holder, TopCard item) {
        // Empty or null text leaves tvNumber as it was, showing either the layout's text or the
        // previous card's.
        if(!TextUtils.isEmpty(item.todayRaiseAmount)){
            holder.tvNumber.setText(item.todayRaiseAmount);
        }

    }
    class TopVH extends CommonVh{

        @Bind(R.id.tv_number)
        TextView tvNumber;
        public TopVH(View itemView) {
            super(itemView);
        }

        public TopVH(View view,CardAdapter.OnItemClickListener listener) {
            super(view,listener);
            // Binding here fills tvNumber from the inflated view before any onBindViewHolder call
            // reads it; the one-argument constructor does not do this.
            ButterKnife.bind(this,view);

        }
    }
}
