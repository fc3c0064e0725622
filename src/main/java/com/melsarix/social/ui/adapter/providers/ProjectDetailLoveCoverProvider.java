/*
 * Shows a grid of nested cards from a LoveCoverCard inside a single row. Each bind builds a fresh
 * CardAdapter filled with card.cards, and a tap on an item opens the whole card list at that
 * position through UriRouter. The grid's layout manager and spacing decoration are created once
 * per holder and kept across rebinds.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.LoveCoverCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.SpacingItemDecoration;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.UriRouter;

public class ProjectDetailLoveCoverProvider extends
        ItemViewProvider<LoveCoverCard, ProjectDetailLoveCoverProvider.LoveCoverVH> {


    public ProjectDetailLoveCoverProvider(CardAdapter.OnItemClickListener l) {
        super(l);
    }

    @Override
    public LoveCoverVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveCoverVH(inflater.inflate(R.layout.item_project_detail_love_cover_new,
                parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoveCoverVH vh, final LoveCoverCard card) {
        final Context context = vh.itemView.getContext();
        // A new adapter on every bind means the click handler always captures the card currently
        // shown.
        final CardAdapter adapter = new CardAdapter(context);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // An empty card list opens nothing on click.
                if (!card.cards.isEmpty()) {
                    UriRouter.openCardPhotoGallery(context, card.cards, position);
                }
            }
        });
        adapter.addAll(card.cards);
        // Guarding on the layout manager stops addItemDecoration from stacking another spacing
        // decoration on each rebind; the column count is updated for every card bound to this
        // holder.
        if (vh.recyclerView.getLayoutManager() == null) {
            GridLayoutManager manager = new GridLayoutManager(context, card.column);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every item takes one span, so each grid row holds card.column items.
                    return 1;
                }
            });
            vh.recyclerView.setLayoutManager(manager);
            vh.recyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(context, 6), 8));
        } else {
            ((GridLayoutManager) vh.recyclerView.getLayoutManager()).setSpanCount(card.column);
        }
        vh.recyclerView.setAdapter(adapter);
    }

    public static class LoveCoverVH extends CommonVh {

        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;

        public LoveCoverVH(View itemView) {
            super(itemView);
        }

        public LoveCoverVH(View itemView, CardAdapter.OnItemClickListener l) {
            super(itemView, l);
        }
    }
}
