/*
 * Draws a DividerCard as a colored line inside a linear layout. Binding applies the card's side
 * margins, height and color to the line, and a background resource to the container when one is
 * given.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class DividerProvider extends ItemViewProvider<DividerCard, DividerProvider.DividerVh> {

    public DividerProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DividerVh viewHolder, DividerCard dividerCard) {
        // The cast needs the divider's parent to be a LinearLayout. The card's margins and height
        // are applied as raw pixel values with no conversion, and the top and bottom margins are
        // forced to 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.vDivider.getLayoutParams();
        lp.setMargins(dividerCard.marginLeft,0,dividerCard.marginRight,0);
        lp.height = dividerCard.height;
        viewHolder.vDivider.setLayoutParams(lp);
        viewHolder.vDivider.setBackgroundColor(dividerCard.color);
        // A background of 0 means none was set, so the container keeps whatever background it
        // already has.
        if (dividerCard.background != 0){
            viewHolder.llDevider.setBackgroundResource(dividerCard.background);
        }
    }

    @Override
    public DividerVh onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new DividerVh(layoutInflater.inflate(R.layout.item_card_devider, viewGroup, false),mOnItemClickListener);
    }

    public static class DividerVh extends CommonVh {

        @BindView(R.id.v_devider)
        public View vDivider;
        @BindView(R.id.ll_devider)
        LinearLayout llDevider;
        public DividerVh(View itemView) {
            super(itemView);
        }

        public DividerVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
