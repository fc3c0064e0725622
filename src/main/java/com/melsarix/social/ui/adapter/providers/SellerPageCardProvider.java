/*
 * Shows the seller-centre card: a nickname, an optional average rating and an avatar.
 * onCreateViewHolder inflates the card with the provider's click listener, and onBindViewHolder
 * writes a SellerPageCard into the holder's views each time the card is shown.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.SellerPageCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * 卖家中心
 */

public class SellerPageCardProvider extends
        ItemViewProvider<SellerPageCard, SellerPageCardProvider.SellerPageCardViewHolder> {

    public SellerPageCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public SellerPageCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SellerPageCardViewHolder(inflater.inflate(R.layout.layout_seller_card, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(SellerPageCardViewHolder holder, SellerPageCard card) {
        // The application instance serves as context both for the rating string and for the Glide
        // request.
        Context context = Application.getInstance();
        holder.tvNickname.setText(card.nickname);

        // With no rating the line is hidden. Otherwise it is made visible again, which matters for
        // a recycled holder whose last card had no rating.
        if (TextUtils.isEmpty(card.rateAvg)) {
            holder.tvRateAvg.setVisibility(View.GONE);
        } else {
            holder.tvRateAvg.setVisibility(View.VISIBLE);
            holder.tvRateAvg.setText(context.getString(R.string.comment_user_rate, card.rateAvg));
        }

        // No avatar URL shows the default image directly. With a URL, the default serves as
        // placeholder during the load and as the result when the load fails.
        if (TextUtils.isEmpty(card.avatar)) {
            holder.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            // When this check reports the activity finishing, no request is made and the avatar
            // view keeps what it showed before.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.avatar);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.ivAvatar);
            }
        }
    }

    public class SellerPageCardViewHolder extends CommonVh {
        @BindView(R.id.civ_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_rate_avg)
        TextView tvRateAvg;

        public SellerPageCardViewHolder(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}
