/*
 * Tells DiffUtil how an old and a new card list differ. A null list counts as empty, two cards are
 * the same item when their cardType matches, and their contents match when equals says so.
 */
package com.melsarix.social.home.index;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class HomePageDiffCallback extends DiffUtil.Callback {

    private List<BaseCard> oldList;
    private List<BaseCard> newList;

    public HomePageDiffCallback(List<BaseCard> oldList, List<BaseCard> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BaseCard oldCard = this.oldList.get(oldItemPosition);
        BaseCard newCard = this.newList.get(newItemPosition);
        // Identity is by type alone; for example, a project card at old position 2 and one at new
        // position 5 are treated as the same item that moved or changed.
        return oldCard.cardType == newCard.cardType;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BaseCard oldCard = this.oldList.get(oldItemPosition);
        BaseCard newCard = this.newList.get(newItemPosition);
        return oldCard.equals(newCard);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Defers to DiffUtil's default, so changed items carry no partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
