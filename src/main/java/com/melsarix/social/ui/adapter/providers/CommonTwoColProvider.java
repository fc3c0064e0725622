/*
 * Binds a TwoColCard, a title and a description, to a row inflated from item_card_two_col, whose
 * root LinearLayout takes the card's padding. Holders are created with the adapter's click
 * listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.TwoColCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class CommonTwoColProvider extends ItemViewProvider<TwoColCard, CommonTwoColProvider.CommonTwoColVh> {

    public CommonTwoColProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonTwoColVh holder, TwoColCard card) {
        holder.tvTitle.setText(card.title);
        holder.tvDes.setText(card.des);

        // All four padding values are passed as pixels, as setPadding expects, and are set on
        // every bind, so a card with zero padding removes padding left by an earlier card. For
        // example, 16, 8, 16, 8 gives 16 px on the sides and 8 px at top and bottom.
        holder.llRoot.setPadding(card.paddingLeft, card.paddingTop, card.paddingRight, card.paddingBottom);
    }

    @Override
    public CommonTwoColVh onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new CommonTwoColVh(inflater.inflate(R.layout.item_card_two_col, viewGroup, false), mOnItemClickListener);
    }

    static public class CommonTwoColVh extends CommonVh {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;

        @BindView(R.id.ll_root)
        public LinearLayout llRoot;

        public CommonTwoColVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public CommonTwoColVh(View itemView) {
            super(itemView);
        }
    }
}
