/*
 * Puts a bottom placeholder row into a card list. onCreateViewHolder inflates the booth layout,
 * and onBindViewHolder passes the card to the holder's inherited bind, since BottomBoothVH adds no
 * fields or binding code of its own.
 */
package com.melsarix.social.project.manage.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.project.manage.card.ProjectManageBottomBoothCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

/**
 * Provider for ProjectManageBottomBoothCard items; the click listener given here goes to every
 * holder it creates.
 */
public class ProjectManageBottomBoothProvider extends ItemViewProvider<ProjectManageBottomBoothCard, ProjectManageBottomBoothProvider.BottomBoothVH> {
    public ProjectManageBottomBoothProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BottomBoothVH holder, ProjectManageBottomBoothCard card) {
        // Whatever is drawn comes from the layout and CommonVh's bind, since this provider sets no
        // views itself.
        holder.bind(card);
    }

    @Override
    public BottomBoothVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bottom_booth_layout, parent, false);
        return new BottomBoothVH(view, mOnItemClickListener);
    }

    /**
     * Holder with no views of its own; it only passes the item view and the listener on to
     * CommonVh.
     */
    public class BottomBoothVH extends CommonVh<ProjectManageBottomBoothCard> {
        public BottomBoothVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}
