/*
 * Binds a TwoRawCard, made of an icon resource and a description, to a row inflated from
 * item_card_two_raw. Holders are created with the adapter's click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TwoRawCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class CommonTwoRawProvider extends ItemViewProvider<TwoRawCard, CommonTwoRawProvider.CommonTwoRawVh> {
    public CommonTwoRawProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonTwoRawVh holder, TwoRawCard card) {
        // Both the icon and the text are set on every bind, so nothing from a reused holder's
        // earlier card remains.
        holder.ivIcon.setImageResource(card.iconResId);
        holder.tvDes.setText(card.des);
    }

    @Override
    public CommonTwoRawVh onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new CommonTwoRawVh(inflater.inflate(R.layout.item_card_two_raw, viewGroup, false), mOnItemClickListener);
    }

    public static class CommonTwoRawVh extends CommonVh {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_des)
        public TextView tvDes;

        public CommonTwoRawVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public CommonTwoRawVh(View itemView) {
            super(itemView);
        }
    }
}
