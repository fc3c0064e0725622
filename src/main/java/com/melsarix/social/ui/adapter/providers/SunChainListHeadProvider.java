/*
 * Renders the header of a love-chain list: a title, a subtitle and three values with captions.
 * onBindViewHolder hands each SunChainListHeadCard to the holder's bind. bind copies the card's
 * text fields into the views and, from isShadow, picks one of two caption sets and shows or hides
 * the shadow image.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SunChainListHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * description: 爱心链--列表头
 */

public class SunChainListHeadProvider extends
        ItemViewProvider<SunChainListHeadCard, SunChainListHeadProvider.SunChainListHeadVH> {

    public SunChainListHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public SunChainListHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The holder is built with the one-argument constructor, so no click listener is handed to
        // it.
        return new SunChainListHeadVH(inflater.inflate(R.layout.item_sun_chain_list_head, parent, false));
    }

    @Override
    public void onBindViewHolder(SunChainListHeadVH holder, SunChainListHeadCard card) {
        holder.bind(card);
    }

    public class SunChainListHeadVH extends CommonVh {

        @BindView(R.id.iv_shadow)
        ImageView ivShadow;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.support_num)
        TextView supportNum;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.love_point)
        TextView lovePoint;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_type1)
        TextView tvType1;
        @BindView(R.id.tv_type2)
        TextView tvType2;
        @BindView(R.id.tv_type3)
        TextView tvType3;

        public SunChainListHeadVH(View itemView) {
            super(itemView);
        }

        public SunChainListHeadVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        public void bind(SunChainListHeadCard card) {
            // The view names do not follow the card fields: title goes to tvUser, subTitle to
            // tvDate, and type1, type2 and type3 to supportNum, amount and lovePoint. Each is
            // written only when non-empty, so an empty value leaves the previous text in place.
            if (!TextUtils.isEmpty(card.title)) {
                tvUser.setText(card.title);
            }
            if (!TextUtils.isEmpty(card.subTitle)) {
                tvDate.setText(card.subTitle);
            }
            if (!TextUtils.isEmpty(card.type1)) {
                supportNum.setText(card.type1);
            }
            if (!TextUtils.isEmpty(card.type2)) {
                amount.setText(card.type2);
            }
            if (!TextUtils.isEmpty(card.type3)) {
                lovePoint.setText(card.type3);
            }
            // Shadow visibility is set on every bind in both directions, so a recycled holder
            // always matches the current card.
            ivShadow.setVisibility(card.isShadow ? View.VISIBLE : View.GONE);
            // With the shadow the captions read project count, single amount and help amount;
            // without it, support count, total amount in yuan and love points.
            if (card.isShadow) {
                ivImage.setBackgroundResource(R.drawable.common_green_rect_commit_btn);
                tvType1.setText("项目个数");
                tvType2.setText("单个金额");
                tvType3.setText("帮助金额");
            } else {
                ivImage.setBackgroundResource(R.drawable.common_green_rect_commit_btn);
                tvType1.setText("支持次数");
                tvType2.setText("总金额(元)");
                tvType3.setText("爱心值");
            }
        }
    }
}
