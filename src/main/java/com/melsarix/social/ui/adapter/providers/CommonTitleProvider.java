/*
 * Shows a TitleCard as a one-line title row. onCreateViewHolder inflates item_card_common_title
 * and passes mOnItemClickListener to Vh. onBindViewHolder copies the card's title into tvTitle.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 通用标题
 */

public class CommonTitleProvider extends ItemViewProvider<TitleCard, CommonTitleProvider.Vh> {
    public CommonTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public Vh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Vh(inflater.inflate(R.layout.item_card_common_title,parent,false),mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Vh holder, TitleCard card) {
        // When the title is null, the text is cleared so a recycled row does not keep the text it
        // showed before.
        if(card.title!=null){
            holder.tvTitle.setText(card.title);
        }else{
            holder.tvTitle.setText("");
        }
    }

    /**
     * The holder's only bound view is tvTitle, which view binding fills during CommonVh's
     * constructor.
     */
    public static class Vh extends CommonVh{
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public Vh(View itemView) {
            super(itemView);
        }

        public Vh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView);
        }
    }
}
