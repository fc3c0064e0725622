/*
 * Provides the contributor row of a ranking list: avatar, nickname, rank, a help title or
 * love-point value, a comment and a like count with its selected state. The provider passes each
 * card straight to the holder's bind, which fills the views from the card fields. A click on the
 * like area reports the row's adapter position to the listener given to the provider; the row does
 * not change the like state itself.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class LoveRadioListContributeProvider extends ItemViewProvider<LoveRadioListContributeCard, LoveRadioListContributeProvider.LoveRadioListContributeVH> {
    public LoveRadioListContributeProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveRadioListContributeVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioListContributeVH(inflater.inflate(R.layout.item_love_radio_contribute, parent, false));
    }

    @Override
    public void onBindViewHolder(LoveRadioListContributeVH vh, LoveRadioListContributeCard item) {
        // All view work happens in the holder, so the provider keeps no per-row state.
        vh.bind(item);
    }

    public class LoveRadioListContributeVH extends CommonVh {

        @BindView(R.id.user_logo)
        UserLogoView userLogo;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_help_subtitle)
        TextView tvHelpSubtitle;
        @BindView(R.id.tv_help_title)
        TextView tvHelpTitle;
        @BindView(R.id.tv_love_value)
        TextView tvLoveValue;
        @BindView(R.id.ll_love_value)
        LinearLayout llLoveValue;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_ranking)
        TextView tvRanking;

        public LoveRadioListContributeVH(View itemView) {
            // With the one-argument form the base holder gets no listener, but like clicks still
            // reach the provider's listener below.
            this(itemView, null);
        }

        public LoveRadioListContributeVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The like area is wired once per holder rather than on each bind, and the position is
            // looked up at click time, so a recycled row reports its current position.
            llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like clicks go to the provider's listener
                    CardAdapter.OnItemClickListener mOnItemClickListener = LoveRadioListContributeProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Every optional field sets its text or visibility in both branches, so recycled rows do
         * not keep values from the previous item. An empty addLovePoint clears the old text.
         */
        public void bind(LoveRadioListContributeCard data) {
            // templateType 1 shows the help title and hides the love-value block; any other value,
            // 0 included, does the reverse.
            if (data.templateType == 1) {
                tvHelpTitle.setVisibility(View.VISIBLE);
                llLoveValue.setVisibility(View.GONE);
            } else {
                tvHelpTitle.setVisibility(View.GONE);
                llLoveValue.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.ranking)) {
                tvRanking.setText(data.ranking);
                tvRanking.setVisibility(View.VISIBLE);
            } else {
                tvRanking.setVisibility(View.GONE);
            }
            // Avatar data is passed on every bind without an empty check, so empty values are left
            // to the avatar view.
            userLogo.setData(data.level, data.imageUrl, data.lovePoint);
            if (!TextUtils.isEmpty(data.nickname)) {
                tvNickname.setText(data.nickname);
            } else {
                tvNickname.setText("");
            }
            if (!TextUtils.isEmpty(data.perAmount)) {
                // The per-amount is put into a resource pattern and the result is parsed as HTML,
                // so markup in the pattern styles the amount.
                tvHelpSubtitle.setText(Html.fromHtml(String.format(itemView.getResources().getString(R.string.love_radio_content_3), data.perAmount)));
                tvHelpSubtitle.setVisibility(View.VISIBLE);
            } else {
                tvHelpSubtitle.setVisibility(View.GONE);
            }
            // The help title text is set even when templateType hides it, with projectNum and
            // totalAmount as the pattern's two arguments in that order.
            tvHelpTitle.setText(Html.fromHtml(String.format(itemView.getResources().getString(R.string.love_radio_content_1), data.projectNum, data.totalAmount)));
            if (!TextUtils.isEmpty(data.addLovePoint)) {
                tvLoveValue.setText(data.addLovePoint);
            } else {
                tvLoveValue.setText("");
            }
            if (!TextUtils.isEmpty(data.content)) {
                tvContent.setText(data.content);
            } else {
                tvContent.setText("");
            }
            // Icon and count share one selected flag, so a single card field switches both.
            ivZan.setSelected(data.zanIsSelect);
            tvZan.setSelected(data.zanIsSelect);
            // If turning zanNum into text throws, the count shows 0 instead of failing the bind.
            try {
                tvZan.setText(String.valueOf(data.zanNum));
            } catch (Exception e) {
                tvZan.setText("0");
            }

        }
    }
}
