/*
 * Binds a CommonTTCard to a row made of a title and a description, each with its own text color
 * given as a string. onCreateViewHolder inflates item_common_tt with the adapter's click listener.
 * onBindViewHolder then sets the texts and colors in order.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.CommonTTCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class CommonTTProvider extends ItemViewProvider<CommonTTCard,CommonTTProvider.ViewHolder> {
    public CommonTTProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CommonTTCard card) {
        // Color.parseColor throws for a null or malformed color string. The catch logs the error
        // and returns, so every step after the failing one is skipped; for example, a bad
        // titleTextColor leaves the description text and color from the previous bind.
        try{
            holder.tvTitle.setText(card.title);
            holder.tvTitle.setTextColor(Color.parseColor(card.titleTextColor));
            holder.tvDes.setText(card.des);
            holder.tvDes.setTextColor(Color.parseColor(card.desTextColor));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_common_tt, parent, false), mOnItemClickListener);
    }

    public static class ViewHolder extends CommonVh {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;
        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
