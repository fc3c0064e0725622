/*
 * Provides the header row of a love-point page: avatar, nickname, content, and an added-points
 * value with its divider and label. The provider hands each card to the holder's bind, which fills
 * the views and shows the added-points group only for a card that is not a total and has a value.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoHeaderView;
import com.melsarix.social.project.loveradio.card.LoveRadioLovePointHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class LoveRadioLovePointHeadProvider extends ItemViewProvider<LoveRadioLovePointHeadCard, LoveRadioLovePointHeadProvider.LoveRadioLovePointHeadVH> {

    public LoveRadioLovePointHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveRadioLovePointHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioLovePointHeadVH(inflater.inflate(R.layout.item_love_radio_love_point_head, parent, false));
    }

    @Override
    public void onBindViewHolder(LoveRadioLovePointHeadVH vh, LoveRadioLovePointHeadCard item) {
        vh.bind(item);
    }

    public class LoveRadioLovePointHeadVH extends CommonVh {
        @BindView(R.id.user_logo)
        UserLogoHeaderView userLogo;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_love_value)
        TextView tvLoveValue;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_middle)
        View vMiddle;
        @BindView(R.id.tv_love_point_label)
        TextView tvLovePointLabel;

        public LoveRadioLovePointHeadVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioLovePointHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public void bind(LoveRadioLovePointHeadCard data) {
            // The header avatar takes only the image URL and love points, while the list avatar
            // also gets a level.
            userLogo.setData(data.imageUrl, data.lovePoint);
            // Nickname and content are written only when non-empty, so an empty field leaves
            // whatever text the view held before.
            if (!TextUtils.isEmpty(data.nickname)) {
                tvNickname.setText(data.nickname);
            }
            // Value, divider and label show or hide together: addLovePoint "+5" with isTotal false
            // shows all three with "+5", while an empty value or isTotal true hides them all.
            if (TextUtils.isEmpty(data.addLovePoint) || data.isTotal) {
                tvLoveValue.setVisibility(View.GONE);
                vMiddle.setVisibility(View.GONE);
                tvLovePointLabel.setVisibility(View.GONE);
            } else {
                tvLoveValue.setText(data.addLovePoint);
                tvLoveValue.setVisibility(View.VISIBLE);
                vMiddle.setVisibility(View.VISIBLE);
                tvLovePointLabel.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.content)) {
                tvContent.setText(data.content);
            }
        }
    }
}
