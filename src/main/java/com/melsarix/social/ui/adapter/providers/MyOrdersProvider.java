/*
 * Renders the "my orders" card: a title, a description, optional left and right icons, and a
 * nested five-column grid of order-type entries. onCreateViewHolder builds a holder whose
 * constructor creates the grid and its own CardAdapter. onBindViewHolder refills that adapter with
 * the card's TwoRawCard items and routes taps on them to each item's uri through PageRouter. The
 * outer card's clicks go to the listener given to the constructor.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.MyOrdersCard;
import com.melsarix.social.bean.card.TwoRawCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class MyOrdersProvider extends ItemViewProvider<MyOrdersCard, MyOrdersProvider.MyOrdersVh> {

    public MyOrdersProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final MyOrdersVh holder, MyOrdersCard card) {
        // Resource ids of 0 or less mean no left icon, and the icon is hidden. For the right arrow
        // they clear its image.
        int leftIconRes = card.leftIconRes;
        // Resource ids of 0 or less mean no left icon, and it is hidden; for the right arrow they
        // clear its image.
        if (leftIconRes > 0) {
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.ivLeft.setImageResource(leftIconRes);
        } else {
            holder.ivLeft.setVisibility(View.GONE);
        }

        int rightIconRes = card.rightIconRes;
        if (rightIconRes > 0) {
            holder.ivRight.setImageResource(rightIconRes);
        } else {
            holder.ivRight.setImageDrawable(null);
        }

        holder.tvTitle.setText(card.title);
        holder.tvDes.setText(card.des);
        // The nested adapter belongs to the recycled holder, so it is emptied before this card's
        // entries are added.
        holder.itemAdapter.clear();
        holder.itemAdapter.addAll(card.twoRawCards);
        // The listener is replaced on every bind so that it reads from the holder's current
        // adapter contents.
        holder.itemAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Entries are cast to TwoRawCard, so the adapter must hold only that type. A null
                // entry or one without a uri is ignored.
                TwoRawCard tr = (TwoRawCard) holder.itemAdapter.getItem(position);
                if (tr != null && tr.uri != null) PageRouter.openUri(holder.itemView.getContext(), tr.uri);
            }
        });
    }

    @Override
    public MyOrdersVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_card_my_orders, parent, false);
        return new MyOrdersVh(view, mOnItemClickListener);
    }

    /**
     * The class is static, so holders keep no reference to the provider.
     */
    public static class MyOrdersVh extends CommonVh {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;
        @BindView(R.id.iv_icon)
        public ImageView ivLeft;
        @BindView(R.id.iv_arrow)
        public ImageView ivRight;
        @BindView(R.id.rv_order_type)
        public RecyclerView rvOrderType;
        public CardAdapter itemAdapter;

        /**
         * This constructor neither sets up the grid nor creates itemAdapter.
         */
        public MyOrdersVh(View itemView) {
            super(itemView);
        }

        /**
         * onBindViewHolder uses itemAdapter, which is created here; onCreateViewHolder always uses
         * this constructor.
         */
        public MyOrdersVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The grid and its adapter are built with the application context, so they do not hold
            // on to a particular activity.
            rvOrderType.setLayoutManager(new GridLayoutManager(Application.getInstance(), 5));
            itemAdapter = new CardAdapter(Application.getInstance());
            rvOrderType.setAdapter(itemAdapter);
        }
    }
}
