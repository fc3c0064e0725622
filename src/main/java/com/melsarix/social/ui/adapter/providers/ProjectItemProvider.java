/*
 * Base for providers whose cards and view holders are both project types. On bind, it links the
 * card and holder to each other and then lets the holder fill its views, and collect passes a card
 * back to the collect step of its holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public abstract class ProjectItemProvider<C extends ProjectBaseCard, V extends ProjectVH> extends ItemViewProvider<C, V> {

    public ProjectItemProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    public abstract ProjectFilter check(C c);

    @Override
    public abstract V onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onBindViewHolder(V holder, C card) {
        // Links both ways before binding, so the card can reach its current holder and the holder
        // can reach its card.
        card.viewHolder = holder;
        holder.baseCard = card;
        holder.bind(holder, card);
    }

    /**
     * Holders that are not ProjectVH are skipped without error.
     */
    public void collect(C card, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ProjectVH) {
            ((ProjectVH) viewHolder).collect(card);
        }
    }
}
