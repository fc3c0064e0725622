/*
 * Renders an order-detail avatar card as a row with a picture and a name. onCreateViewHolder
 * inflates the row and wraps it in an OrderAvatarVh that carries the provider's click listener.
 * onBindViewHolder then fills that holder from the card, loading the card's image through Glide,
 * or a default drawable when the card has no image address.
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
import com.melsarix.social.bean.card.OrderDetailAvatarCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class OrderAvatarProvider extends ItemViewProvider<OrderDetailAvatarCard, OrderAvatarProvider.OrderAvatarVh> {

    public OrderAvatarProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(OrderAvatarVh holder, OrderDetailAvatarCard o) {
        if (!TextUtils.isEmpty(o.avatar)) {
            // Glide is skipped when the finishing check reports true; this branch checks and loads
            // with the application instance, while the fallback branch uses the image view's own
            // context.
            if (!AppContext.isActivityFinishing(Application.getInstance())) {
                GlideApp.with(Application.getInstance())
                        .load(o.avatar)
                        .centerCrop()
                        .into(holder.civAvatar);
            }
        } else {
            // With no avatar address the default drawable is loaded directly and is also set as
            // placeholder and error image, so the row shows the default whether the request is
            // pending or fails.
            if (!AppContext.isActivityFinishing(holder.civAvatar.getContext())) {
                GlideApp.with(holder.civAvatar.getContext())
                        .load(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(holder.civAvatar);
            }
        }
        // The name is written even when an image load was skipped.
        holder.tvName.setText(o.name);
    }

    @Override
    public OrderAvatarVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to parent, leaving that to the list, and hands the provider's
        // click listener to the holder.
        return new OrderAvatarVh(inflater.inflate(R.layout.item_card_order_detail_avatar, parent, false), mOnItemClickListener);
    }

    public static class OrderAvatarVh extends CommonVh {

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.civ_avatar)
        public ImageView civAvatar;

        public OrderAvatarVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public OrderAvatarVh(View itemView) {
            super(itemView);
        }
    }
}
