/*
 * Shows bank cards in a RecyclerView. Each row gets a Glide-loaded logo, the bank name, a masked
 * card number, a masked holder name and a background behind the logo. The card list changes only
 * through addAll, addFirst, remove and clear, and each sends the matching item notification. Taps
 * on the manager icon and on the rest of the row both reach VHItem.onClick, which routes them to
 * the two BankCardClickListener callbacks with the card's current position.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.MaskUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter {
    private List<BankCardBean> cards;
    private Context context;
    private BankCardClickListener listener;

    public BankCardListAdapter(Context context) {
        this.context = context;
        this.cards = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_bankcard, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem item = (VHItem) holder;
            BankCardBean bankCard = getItem(position);
            // A null entry returns early and leaves the recycled row showing whatever it last
            // showed.
            if (bankCard == null) {
                return;
            }
            // An empty logo shows the default image instead of whatever the recycled view last showed.
            if (!TextUtils.isEmpty(bankCard.logo) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(bankCard.logo);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(item.logo);
            } else if (TextUtils.isEmpty(bankCard.logo)) {
                if (!AppContext.isActivityFinishing(context)) {
                    // Clearing cancels any Glide load still pending for this recycled view, so
                    // that load cannot replace the default image set next.
                    GlideApp.with(context).clear(item.logo);
                }
                item.logo.setImageResource(R.mipmap.ic_avatar_default);
            }
            item.bank.setText(bankCard.bankName);
            // Number and holder pass through MaskUtils before display and are not shown raw here.
            item.number.setText(MaskUtils.maskCardNumber(bankCard.cardNO));
            item.nickname.setText(MaskUtils.maskName(bankCard.holder));
            int res = bankCard.background;
            // -1 marks a card without a background resource and gives opaque white; any other
            // value is used as a drawable resource id.
            if (res == -1) {
                item.logoBackground.setBackgroundColor(0xFFFFFFFF);
            } else {
                item.logoBackground.setBackgroundResource(res);
            }
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    private BankCardBean getItem(int position) {
        return cards.get(position);
    }

    public void setListener(BankCardClickListener listener) {
        this.listener = listener;
    }

    public void addAll(List<BankCardBean> cards) {
        int count = this.cards.size();
        this.cards.addAll(count, cards);
        // Appends after the current rows: with 2 cards and 3 added, positions 2 to 4 are
        // announced.
        notifyItemRangeInserted(count, cards.size());
    }

    public void addFirst(BankCardBean card) {
        if (card == null) {
            return;
        }
        // Inserts at the top and shifts existing rows down by one; a null card is ignored.
        this.cards.add(0, card);
        notifyItemInserted(0);
    }

    public void remove(int position) {
        if (cards.isEmpty()) {
            return;
        }
        // The guard covers only the empty list; a position outside 0 to size-1 still makes
        // ArrayList.remove throw.
        this.cards.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        if (cards.isEmpty()) {
            return;
        }
        // The size is taken before clearing, since it is 0 afterwards.
        int count = this.cards.size();
        this.cards.clear();
        notifyItemRangeRemoved(0, count);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logoBackground)
        ImageView logoBackground;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.bank)
        TextView bank;
        @BindView(R.id.manager)
        ImageView manager;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.nickname)
        TextView nickname;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both views share one listener, and onClick tells them apart by identity.
            manager.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            BankCardBean bankCard = getItem(position);
            if (bankCard == null) return;
            // A tap on the manager icon is consumed by that icon, so it reaches onManagerClick
            // only and does not also fire onItemClick.
            if (v == manager) {
                listener.onManagerClick(position, bankCard);
            } else if (v == itemView) {
                listener.onItemClick(position, bankCard);
            }
        }
    }

    public interface BankCardClickListener {
        void onManagerClick(int position, BankCardBean bankCard);
        void onItemClick(int position, BankCardBean bankCard);
    }
}
