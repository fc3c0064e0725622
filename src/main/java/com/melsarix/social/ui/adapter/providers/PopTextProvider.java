/*
 * Displays a single text item whose size, color, background and text come from a PopTextCard.
 * onCreateViewHolder inflates the item layout into a PopTextCardVh, whose TextView is filled by
 * its ViewBinder. onBindViewHolder then applies the card's styling and content to that TextView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.PopTextCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class PopTextProvider extends ItemViewProvider<PopTextCard, PopTextProvider.PopTextCardVh> {

    public PopTextProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public PopTextCardVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PopTextCardVh(inflater.inflate(R.layout.item_text_card, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(PopTextCardVh holder, PopTextCard item) {
        // A size of 0 means no size was given, so the layout's text size is left as it is.
        if (item.size != 0) {
            holder.mTvCard.setTextSize(item.size);
        }
        // A color of 0 is read as unset and falls back to gray #666666, so a fully transparent
        // color cannot be requested this way.
        if (item.color != 0) {
            holder.mTvCard.setTextColor(item.color);
        } else {
            holder.mTvCard.setTextColor(Color.parseColor("#666666"));
        }
        // isCheck marks the selected row: it gets the divider color as background, every other row
        // gets white.
        if (item.isCheck) {
            holder.mTvCard.setBackgroundResource(R.color.common_divider);
        } else {
            holder.mTvCard.setBackgroundResource(R.color.common_white);
        }
        holder.mTvCard.setText(item.content);
    }

    public static class PopTextCardVh extends CommonVh {

        @Bind(R.id.tv_card)
        TextView mTvCard;

        public PopTextCardVh(View itemView) {
            super(itemView);
        }

        public PopTextCardVh(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}
