/*
 * Provides a separator row whose side margins come from its card: on every bind the card's margin
 * is converted from dp to pixels and the same value is applied to both the left and right side.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioLineCard;
import com.melsarix.social.ui.adapter.CardAdapter;

import com.melsarix.social.util.DisplayUtils;
public class LoveRadioLineProvider extends ItemViewProvider<LoveRadioLineCard, LoveRadioLineProvider.LoveRadioLineVH> {
    public LoveRadioLineProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveRadioLineVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioLineVH(inflater.inflate(R.layout.item_love_radio_line, parent, false));
    }

    @Override
    public void onBindViewHolder(LoveRadioLineVH vh, LoveRadioLineCard item) {

        // The cast needs the parent to hand out margin-aware layout params; any other type would
        // throw ClassCastException here.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) vh.itemView.getLayoutParams();
        mlp.leftMargin = DisplayUtils.dp2px(vh.itemView.getContext(), item.margin);
        mlp.rightMargin = DisplayUtils.dp2px(vh.itemView.getContext(), item.margin);
        // Setting the params back makes the view apply the new margins; top and bottom margins
        // keep their inflated values.
        vh.itemView.setLayoutParams(mlp);
    }

    public class LoveRadioLineVH extends CommonVh {

        public LoveRadioLineVH(View itemView) {
            super(itemView);
        }

        public LoveRadioLineVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
