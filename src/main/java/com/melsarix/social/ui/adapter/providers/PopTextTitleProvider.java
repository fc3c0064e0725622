/*
 * Renders a title card with a title and a subtitle taken from the card. The provider inflates the
 * row and passes its listener to the holder. Each bind overwrites both texts and both colors, so a
 * reused row shows nothing from the previous card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.PopTextTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class PopTextTitleProvider extends ItemViewProvider<PopTextTitleCard, PopTextTitleProvider.PopTextTitleCardVh> {
    public PopTextTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PopTextTitleCardVh holder, PopTextTitleCard item) {
        holder.tvTitle.setText(item.title);
        holder.tvSubTitle.setText(item.subTitle);
        // The subtitle is given titleColor as well, so both lines share the title's color.
        holder.tvTitle.setTextColor(item.titleColor);
        holder.tvSubTitle.setTextColor(item.titleColor);
    }

    @Override
    public PopTextTitleCardVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        // The listener goes to the holder's two-argument constructor; the one-argument form takes
        // no listener.
        return new PopTextTitleCardVh(inflater.inflate(R.layout.item_text_title_card, parent, false), mOnItemClickListener);
    }

    public static class PopTextTitleCardVh extends CommonVh {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        public PopTextTitleCardVh(View itemView) {
            super(itemView);
        }

        public PopTextTitleCardVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
