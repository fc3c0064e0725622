/*
 * Base type for renderers that each handle one card type. A subclass creates a holder of type V
 * from a layout and fills it from a card of type C. The click listener given at construction is
 * kept so subclasses can hand it to their holders.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public abstract class ItemViewProvider<C extends BaseCard, V extends RecyclerView.ViewHolder> {
    protected CardAdapter.OnItemClickListener mOnItemClickListener;

    public ItemViewProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public abstract void onBindViewHolder(V viewHolder, C c);

    public abstract V onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup);
}
