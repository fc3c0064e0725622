/*
 * Lets DiffUtil compare an old and a new list of BaseCard so an adapter can receive per-item
 * updates. Positions index into the two lists, identity is decided by cardId, and sameness of
 * content is decided by equals.
 */
package com.melsarix.social.project.love;

import android.support.v7.util.DiffUtil;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class CardDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are held by reference, not copied, so they must not change while the diff runs.
     */
    private List<BaseCard> oldCards;
    private List<BaseCard> newCards;

    public CardDiffCallback(List<BaseCard> oldList, List<BaseCard> newList) {
        this.oldCards = oldList;
        this.newCards = newList;
    }

    @Override
    public int getOldListSize() {
        return oldCards.size();
    }

    @Override
    public int getNewListSize() {
        return newCards.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //判断两个item是否同一个，cardId相同即可
        return oldCards.get(oldItemPosition).cardId == newCards.get(newItemPosition).cardId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        //判断两个item的内容是否相同，equals
        return oldCards.get(oldItemPosition).equals(newCards.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed item is rebound as a whole rather than
        // partially.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
