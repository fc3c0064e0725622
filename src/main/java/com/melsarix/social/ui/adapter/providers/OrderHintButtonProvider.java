/*
 * Shows an order-detail hint as one outlined text label in a card list. onCreateViewHolder
 * inflates the layout and passes the adapter's click listener to the holder. onBindViewHolder
 * copies the card's text and color, using that one color for both the text and a rounded outline
 * that makeCharShape builds on each bind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderDetailHintCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;

public class OrderHintButtonProvider extends ItemViewProvider<OrderDetailHintCard, OrderHintButtonProvider.OrderHintButtonVh> {
    public OrderHintButtonProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public OrderHintButtonVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderHintButtonVh(inflater.inflate(R.layout.item_card_order_detail_hint_button, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(OrderHintButtonVh holder, OrderDetailHintCard data) {
        // One color value feeds both the outline and the text, so the two always match.
        int coloer = data.color;
        // A new drawable is built on every bind, so no two holders ever share one background
        // object.
        holder.tvDes.setBackgroundDrawable(makeCharShape(100, coloer));
        holder.tvDes.setText(data.des);
        holder.tvDes.setTextColor(coloer);

    }

    /**
     * Builds an outline-only background from a corner radius in pixels and a 1 dp stroke,
     * converted to pixels with the application context. With radius 100, a view up to 200 px tall
     * gets fully rounded ends.
     */
    private static Drawable makeCharShape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(DisplayUtils.dp2px(Application.getInstance(),1), color);
        return drawable;
    }

    /**
     * tvDes must be set by the matching view binder before onBindViewHolder reads it.
     */
    public static class OrderHintButtonVh extends CommonVh {
        @Bind(R.id.tv_des)
        public TextView tvDes;

        public OrderHintButtonVh(View itemView) {
            super(itemView);
        }

        public OrderHintButtonVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
