/*
 * Supplies the row for a "more" card. It inflates the row and attaches the adapter listener to it,
 * but binds no data from the card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.AnLianMoreCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class AnLianMoreProvider extends ItemViewProvider<AnLianMoreCard, AnLianMoreProvider.AnLianViewHolder> {

    public AnLianMoreProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @NonNull
    @Override
    public AnLianViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new AnLianViewHolder(
                inflater.inflate(R.layout.item_view_more_layout, parent, false),
                mOnItemClickListener);
    }

    /**
     * Left empty because the row's content is fixed by its layout.
     */
    @Override
    public void onBindViewHolder(@NonNull AnLianViewHolder holder, @NonNull AnLianMoreCard item) {

    }

    /**
     * Adds no fields or behavior. Any click handling comes from the CommonVh constructor that
     * takes the listener.
     */
    public class AnLianViewHolder extends CommonVh {
        public AnLianViewHolder(View itemView) {
            super(itemView);
        }

        public AnLianViewHolder(View itemView, CardAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
        }
    }
}
