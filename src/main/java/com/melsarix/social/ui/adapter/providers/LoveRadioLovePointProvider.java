/*
 * Shows one ranked row of a love-value list. onCreateViewHolder inflates the row layout into a
 * LoveRadioLovePointVH, whose view fields are filled through its binding class, and
 * onBindViewHolder hands each LoveRadioLovePointCard to that holder's bind. bind then writes rank,
 * avatar data, nickname, added value and content into the row's views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.card.LoveRadioLovePointCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 爱心值，列表Provider
 */

public class LoveRadioLovePointProvider extends ItemViewProvider<LoveRadioLovePointCard, LoveRadioLovePointProvider.LoveRadioLovePointVH> {

    public LoveRadioLovePointProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioLovePointVH holder, LoveRadioLovePointCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioLovePointVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioLovePointVH(inflater.inflate(R.layout.item_love_radio_love_point, parent, false));
    }

    public class LoveRadioLovePointVH extends CommonVh {

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.user_logo)
        UserLogoView userLogo;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_love_value)
        TextView tvLoveValue;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_content)
        TextView tvContent;

        /**
         * Builds a holder with no click listener; the two-argument form passes the listener on to
         * CommonVh.
         */
        public LoveRadioLovePointVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioLovePointVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Rows are recycled, so every view touched here is reset on each bind, including the
         * nickname, which is cleared when the new nickname is empty.
         */
        public void bind(LoveRadioLovePointCard card) {

            // Both the left block and the rank text are forced visible on each bind, so a recycled
            // row never keeps them hidden.
            llLeft.setVisibility(View.VISIBLE);
            tvRanking.setText(String.valueOf(card.ranking));
            tvRanking.setVisibility(View.VISIBLE);

            // Rank 2 and rank 3 each get their own text color, and every other rank, including 1,
            // falls to the third color, so the color is set on every bind and never left over from
            // a recycled row.
            if (card.ranking == 2) {
                tvRanking.setTextColor(Color.parseColor("#AAC6D2"));
            } else if (card.ranking == 3) {
                tvRanking.setTextColor(Color.parseColor("#F8BF7B"));
            } else {
                tvRanking.setTextColor(Color.parseColor("#666666"));
            }
            userLogo.setData(card.level, card.imageUrl, card.lovePoint);
            if (!TextUtils.isEmpty(card.nickname)) {
                tvNickname.setText(card.nickname);
            } else {
                tvNickname.setText("");
            }

            // The added value shows only for a non-total card with non-empty text. For example,
            // addLovePoint "+20" with isTotal false is shown, while the same card with isTotal
            // true, or with an empty addLovePoint, hides the view with GONE so it takes no space.
            if (!TextUtils.isEmpty(card.addLovePoint) && card.isTotal == false) {
                tvLoveValue.setText(card.addLovePoint);
                tvLoveValue.setVisibility(View.VISIBLE);
            } else {
                tvLoveValue.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(card.content)) {
                tvContent.setText(card.content);
            } else {
                tvContent.setText("");
            }
        }
    }
}
