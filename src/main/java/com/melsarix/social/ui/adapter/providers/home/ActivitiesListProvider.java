/*
 * Shows one home-feed card as a horizontally scrolling row of child cards. Each holder builds its
 * nested RecyclerView and CardAdapter once, in its constructor. Every bind then replaces that
 * adapter's items with the card's activitiesList. The list, its layout manager and its decorations
 * are therefore reused while the outer list recycles the holder.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.home.ActivitiesListCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.PaddingItemDecoration;
import com.melsarix.social.util.DisplayUtils;

/**
 * 备注：横向列表
 */

public class ActivitiesListProvider extends ItemViewProvider<ActivitiesListCard, ActivitiesListProvider.ActivitiesListVH> {

    public ActivitiesListProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ActivitiesListVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ActivitiesListVH(inflater.inflate(R.layout.item_home_activities, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ActivitiesListVH viewHolder, ActivitiesListCard card) {
        // The cast relies on the adapter set in the two-argument constructor. A holder built with
        // the one-argument constructor has no adapter here.
        CardAdapter childAdapter = (CardAdapter) viewHolder.recyclerView.getAdapter();
        // Clearing first keeps items from the card this recycled holder showed before out of the
        // row.
        childAdapter.clear();
        childAdapter.addAll(card.activitiesList);
    }

    public class ActivitiesListVH extends CommonVh {

        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public ActivitiesListVH(View itemView) {
            super(itemView);
        }

        /**
         * Uses recyclerView right after super returns, so super must already have bound the view.
         */
        public ActivitiesListVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            Context context = itemView.getContext();
            // The child adapter gets only the context, so the listener is not passed on to the
            // nested items.
            CardAdapter adapter = new CardAdapter(context);
            recyclerView.setHasFixedSize(true);
            // Horizontal and not reversed: the first child card sits at the left.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Adds spacing between the child cards, built from two 10dp values converted to pixels
            // and a 0.
            recyclerView.addItemDecoration(new PaddingItemDecoration(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), 0));
            recyclerView.setItemAnimator(new CardItemAnimator());
            recyclerView.setAdapter(adapter);
        }

    }
}
