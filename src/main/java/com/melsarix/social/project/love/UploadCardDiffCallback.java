/*
 * Compares an old and a new card list for DiffUtil so that a RecyclerView adapter can apply
 * minimal updates. Identity is decided by cardId alone, and content by the cards' equals.
 */
package com.melsarix.social.project.love;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class UploadCardDiffCallback extends DiffUtil.Callback {

    private List<BaseCard> oldList;
    private List<BaseCard> newList;

    public UploadCardDiffCallback(List<BaseCard> oldList, List<BaseCard> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Cards count as the same item whenever their cardId matches, so cards that share a cardId
        // are interchangeable when DiffUtil pairs items.
        return oldList.get(oldItemPosition).cardId == newList.get(newItemPosition).cardId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on BaseCard equals; where a card type does not override it, only the same
        // instance compares equal and every other pairing is reported as changed.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The base implementation returns null, so a changed item is rebound in full rather than
        // with a partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
