/*
 * Renders the header of a love radio contribution page from a LoveRadioContributeHeadCard.
 * onCreateViewHolder inflates item_love_radio_head_contribute, and onBindViewHolder passes the
 * card to the holder's bind, which fills the avatar, texts and like state. Two views react to
 * taps. The like container reports the row's adapter position to the provider's
 * mOnItemClickListener, read through outer(). The tip text opens a fixed web page in a dialog
 * through DialogUtil. Neither handler reads card data, so they are set once in the constructor and
 * stay valid across rebinds.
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
import com.melsarix.social.project.UserLogoHeaderView;
import com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DialogUtil;

public class LoveRadioContributeHeadProvider extends ItemViewProvider<LoveRadioContributeHeadCard, LoveRadioContributeHeadProvider.LoveRadioContributeHeadVH> {

    public LoveRadioContributeHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveRadioContributeHeadVH holder, LoveRadioContributeHeadCard item) {
        holder.bind(item);
    }

    @Override
    public LoveRadioContributeHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioContributeHeadVH(inflater.inflate(R.layout.item_love_radio_head_contribute, parent, false));
    }

    public class LoveRadioContributeHeadVH extends CommonVh {

        @BindView(R.id.tv_love_tip)
        TextView tvLoveTip;
        @BindView(R.id.user_logo)
        UserLogoHeaderView userLogo;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_help_title)
        TextView tvHelpTitle;
        @BindView(R.id.tv_love_value)
        TextView tvLoveValue;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;

        public LoveRadioContributeHeadVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioContributeHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In this row only the like container reports clicks to the listener; unlike
                    // the area and detail rows, the row as a whole sets no click handler.
                    CardAdapter.OnItemClickListener itemClickListener = outer().mOnItemClickListener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemOnclick(getAdapterPosition());
                    }
                }
            });
            tvLoveTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder view's context and a fixed page address; the first string is
                    // the dialog's button label.
                    DialogUtil.showH5DialogWithButton(itemView.getContext(), "知道了", "https://m2.charity.example/project/apptips/loveradio.html");
                }
            });
        }

        public void bind(LoveRadioContributeHeadCard card) {
            // userLogo receives both the image URL and the love points; how they are drawn is up
            // to UserLogoHeaderView.
            userLogo.setData(card.imageUrl, card.lovePoint);
            // An empty nickname skips setText, so the view keeps whatever it showed before. The
            // same holds for addLovePoint and content below.
            if (!TextUtils.isEmpty(card.nickname)) {
                tvNickname.setText(card.nickname);
            }
            if (!TextUtils.isEmpty(card.perAmount)) {
                // String.format fills the resource's placeholder with perAmount, and Html.fromHtml
                // renders any markup in the result.
                tvHelpTitle.setText(Html.fromHtml(String.format(itemView.getResources().getString(R.string.love_radio_content_3), card.perAmount)));
                tvHelpTitle.setVisibility(View.VISIBLE);
            } else {
                // Unlike the other texts, this line is explicitly hidden when perAmount is empty,
                // so it never carries over from an earlier card.
                tvHelpTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(card.addLovePoint)) {
                tvLoveValue.setText(card.addLovePoint);
            }
            if (!TextUtils.isEmpty(card.content)) {
                tvContent.setText(card.content);
            }
            // The icon and the count share one selected state, so both switch appearance together.
            ivZan.setSelected(card.zanIsSelect);
            tvZan.setSelected(card.zanIsSelect);
            // Any exception from turning zanNum into text falls back to showing "0".
            try {
                tvZan.setText(String.valueOf(card.zanNum));
            } catch (Exception e) {
                tvZan.setText("0");
            }
        }

        /**
         * Lets the like-click handler reach the enclosing provider's listener field.
         */
        final LoveRadioContributeHeadProvider outer() {return LoveRadioContributeHeadProvider.this;}
    }
}
