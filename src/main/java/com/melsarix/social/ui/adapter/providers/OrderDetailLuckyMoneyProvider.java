/*
 * Renders an order-detail card with a description, an icon and a button label. onCreateViewHolder
 * inflates the row and builds a Vh that takes the provider's click listener. onBindViewHolder
 * copies the card's description and title into the two texts and loads its image into the icon
 * through Glide.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.OrderDetailLuckyMoneyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class OrderDetailLuckyMoneyProvider extends ItemViewProvider<OrderDetailLuckyMoneyCard, OrderDetailLuckyMoneyProvider.Vh> {

    public OrderDetailLuckyMoneyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(Vh holder, OrderDetailLuckyMoneyCard o) {
        holder.tvDes.setText(o.description);
        // The image load is skipped when the finishing check reports true, but both texts are
        // still written.
        if (!AppContext.isActivityFinishing(holder.ivIcon.getContext())) {
            // The default avatar shows while the image loads and takes its place if loading fails.
            GlideApp.with(holder.ivIcon.getContext())
                    .load(o.image)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(holder.ivIcon);
        }
        // The card's title, not a fixed label, becomes the button text.
        holder.tvBtn.setText(o.title);
    }

    @Override
    public Vh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Vh(inflater.inflate(R.layout.item_card_order_lucky_money, parent, false));
    }

    /**
     * Inner class so its constructor can read the enclosing provider's mOnItemClickListener.
     */
    class Vh extends CommonVh {

        @BindView(R.id.tv_des)
        public TextView tvDes;

        @BindView(R.id.tv_btn)
        TextView tvBtn;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public Vh(View itemView) {
            super(itemView, OrderDetailLuckyMoneyProvider.this.mOnItemClickListener);
        }
    }
}
