/*
 * Lists bank cards in a RecyclerView with at most one card selected. A tap copies the holder's
 * position into selectedPosition and refreshes every row, and onBindViewHolder marks a card as
 * checked only when its position matches. getItem and getSelectedItem read cards while holding a
 * lock on that list.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class SelectableBankcardAdapter extends RecyclerView.Adapter<SelectableBankcardViewHolder> {

    /**
     * Callers fill this list directly, and nothing here notifies the adapter when it changes.
     */
    public final List<BankCardBean> cards = new ArrayList<BankCardBean>();
    /**
     * Starts at NO_POSITION (-1), so getSelectedItem returns null until a tap or a call to
     * setSelectedPosition.
     */
    protected volatile int selectedPosition = RecyclerView.NO_POSITION;
    protected int selectionStyle = 0;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item view's tag must hold its SelectableBankcardViewHolder for this cast and the
            // read of its position to work.
            SelectableBankcardViewHolder holder = (SelectableBankcardViewHolder) v.getTag();
            selectedPosition = holder.position;
            // A full refresh rebinds both the previously selected row and the newly selected one.
            notifyDataSetChanged();
        }
    };

    @Override
    public void onBindViewHolder(SelectableBankcardViewHolder holder, int position) {
        BankCardBean card = getItem(position);
        boolean isSelected = (position == selectedPosition);
        // Example: with selectedPosition at 2, the card at 2 gets checked=true and every other
        // card gets false when it is bound.
        card.checked = isSelected;
        if (card != null) {
            holder.bind(card, position, isSelected, selectionStyle);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public BankCardBean getItem(int position) {
        synchronized (this.cards) {
            // A position at or past the end returns null instead of throwing.
            return position < this.cards.size() ? this.cards.get(position) : null;
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public SelectableBankcardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectableBankcardViewHolder holder = new SelectableBankcardViewHolder(parent.getContext());
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    public BankCardBean getSelectedItem() {
        synchronized (this.cards) {
            return (selectedPosition >= 0 && selectedPosition < cards.size()) ? cards.get(selectedPosition) : null;
        }
    }

    public void setSelectedPosition(int position) {
        // Nothing is refreshed here, so the caller must notify the adapter for the change to show.
        selectedPosition = position;
    }
}
