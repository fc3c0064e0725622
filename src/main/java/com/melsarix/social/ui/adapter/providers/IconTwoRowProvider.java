/*
 * Shows an IconTwoRowCard in item_card_icon_two_raw: an icon, a title, a subtitle, an optional
 * second image and an optional amount. onCreateViewHolder passes the provider's click listener
 * into each holder. onBindViewHolder updates each view on every call, so a recycled holder takes
 * on the new card's state. Image loads go through GlideApp and are skipped while the activity is
 * finishing.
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
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.IconTwoRowCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class IconTwoRowProvider extends ItemViewProvider<IconTwoRowCard, IconTwoRowProvider.IconTwoRowVh> {

    public IconTwoRowProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }


    @Override
    public void onBindViewHolder(IconTwoRowVh holder, IconTwoRowCard card) {
        // With no icon URL, the default avatar is loaded through Glide rather than set directly,
        // which replaces any load still pending for a previous card.
        if (!TextUtils.isEmpty(card.icon)) {
            if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
                GlideApp.with(holder.ivIcon.getContext()).load(card.icon)
                        .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivIcon);
            }
        } else if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
            GlideApp.with(holder.ivIcon.getContext()).load(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivIcon);

        }
        holder.tvTitle.setText(card.title);
        holder.tvSubTitle.setText(card.subtitle);
        String image = card.image;
        if (!TextUtils.isEmpty(image)) {
            // INVISIBLE keeps the image's space in the layout, while the amount below uses GONE
            // and gives up its space.
            holder.ivRotateIcon.setVisibility(View.VISIBLE);
            if (!AppContext.isActivityFinishing(holder.ivRotateIcon.getContext())) {
                GlideApp.with(holder.ivRotateIcon.getContext()).load(image)
                        .placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivRotateIcon);
            }
        } else {
            holder.ivRotateIcon.setVisibility(View.INVISIBLE);
        }
        String amount = card.amount;
        // A null or empty amount hides the text; any other value is shown exactly as given.
        if (TextUtils.isEmpty(amount)) {
            holder.tvAmount.setVisibility(View.GONE);
        } else {
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvAmount.setText(amount);
        }
    }

    @Override
    public IconTwoRowVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new IconTwoRowVh(inflater.inflate(R.layout.item_card_icon_two_raw, parent, false), mOnItemClickListener);
    }

    public static class IconTwoRowVh extends CommonVh {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.iv_rotate_icon)
        ImageView ivRotateIcon;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public IconTwoRowVh(View itemView) {
            super(itemView);
        }

        public IconTwoRowVh(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
