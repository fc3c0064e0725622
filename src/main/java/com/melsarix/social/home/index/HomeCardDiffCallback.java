/*
 * Tells DiffUtil how an old and a new home card list match. Two cards count as the same item when
 * their cardType values are equal, and as unchanged when equals says so. A null list counts as
 * size zero.
 */
package com.melsarix.social.home.index;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class HomeCardDiffCallback extends DiffUtil.Callback {

    private List<BaseCard> oldList;
    private List<BaseCard> newList;

    public HomeCardDiffCallback(List<BaseCard> oldList, List<BaseCard> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).cardType == newList.get(newPosition).cardType;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // This keeps the DiffUtil.Callback default, which is a null payload, so a changed card is
        // rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }
}
