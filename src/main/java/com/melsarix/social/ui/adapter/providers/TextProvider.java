/*
 * Renders a TextCard as a single TextView inflated from item_card_common_text and copies the
 * card's text on every bind. The holder passes the provider's click listener to CommonVh and adds
 * no behaviour of its own.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class TextProvider extends ItemViewProvider<TextCard, TextProvider.CommonTextVh> {

    public TextProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public CommonTextVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommonTextVh(inflater.inflate(R.layout.item_card_common_text, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonTextVh commonTextVh, TextCard textCard) {
        // Set unconditionally, so a null text empties the view instead of keeping a recycled
        // value.
        commonTextVh.tv.setText(textCard.text);
    }

    public static class CommonTextVh extends CommonVh {
        @Bind(R.id.tv)
        TextView tv;

        public CommonTextVh(View view) {
            super(view);
        }

        public CommonTextVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
