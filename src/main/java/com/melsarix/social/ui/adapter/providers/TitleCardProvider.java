/*
 * Shows a card's title in a simple title row. onCreateViewHolder inflates the common title layout
 * and passes the adapter's listener to the holder. onBindViewHolder then copies TitleCard.title
 * into the row's text view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class TitleCardProvider extends ItemViewProvider<TitleCard, TitleCardProvider.CommonTitleVh> {

    public TitleCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public CommonTitleVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_card_common_title, parent, false);
        return new CommonTitleVh(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonTitleVh holder, TitleCard item) {

        // A null or empty title clears the text, so a recycled row never keeps the title it
        // showed last.
        if (!TextUtils.isEmpty(item.title)) {
            holder.tvTitle.setText(item.title);
        } else {
            holder.tvTitle.setText("");
        }
    }

    public static class CommonTitleVh extends CommonVh {

        @Bind(R.id.tv_title)
        TextView tvTitle;

        public CommonTitleVh(View itemView) {
            super(itemView);
        }

        public CommonTitleVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
