/*
 * Renders a text card. onBindViewHolder calls the holder's bind directly, which applies the card's
 * optional padding and content to the row.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioTextCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;

/**
 * Provider文本
 */
public class LoveRadioTextProvider extends ItemViewProvider<LoveRadioTextCard, LoveRadioTextProvider.LoveRadioTextVH> {
    public LoveRadioTextProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public LoveRadioTextVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioTextVH(inflater.inflate(R.layout.item_love_radio_text, parent, false));
    }

    @Override
    public void onBindViewHolder(LoveRadioTextVH holder, LoveRadioTextCard item) {
        holder.bind(item);
    }

    public class LoveRadioTextVH extends CommonVh {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public LoveRadioTextVH(View itemView) {
            this(itemView, null);
        }

        /**
         * No click handling is attached here; the listener only reaches CommonVh.
         */
        public LoveRadioTextVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        public void bind(LoveRadioTextCard item) {
            // Padding values are in dp and converted to pixels side by side. Without a padding
            // object the row keeps its current padding, which on a recycled row may be an earlier
            // card's.
            if (item.padding != null) {
                itemView.setPadding(DisplayUtils.dp2px(itemView.getContext(), item.padding.left),
                        DisplayUtils.dp2px(itemView.getContext(), item.padding.top),
                        DisplayUtils.dp2px(itemView.getContext(), item.padding.right),
                        DisplayUtils.dp2px(itemView.getContext(), item.padding.bottom));
            }
            // Empty content leaves the previous text in place, so a recycled row can show an
            // earlier card's content.
            if (!TextUtils.isEmpty(item.content)) {
                tvContent.setText(item.content);
            }
        }
    }
}
