/*
 * Shows a home-feed card as a fixed grid of menu entries. Each holder creates a nested
 * RecyclerView with a five-column GridLayoutManager and its own CardAdapter once. Each bind
 * replaces that adapter's items with the card's cardList. Because the grid cannot scroll by
 * itself, it stays a static block, and the outer list does the scrolling.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.home.MenuListCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class MenuListProvider extends ItemViewProvider<MenuListCard, MenuListProvider.MenuListVH> {

    public MenuListProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public MenuListVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MenuListVH(inflater.inflate(R.layout.common_only_recycler, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(MenuListVH viewHolder, MenuListCard card) {
        // The cast relies on the adapter installed by the two-argument constructor. The
        // one-argument constructor sets none.
        CardAdapter childAdapter = (CardAdapter) viewHolder.recyclerView.getAdapter();
        // Clearing before adding keeps entries from an earlier card out of the recycled grid. With
        // 7 entries the result is two rows, holding 5 and 2.
        childAdapter.clear();
        childAdapter.addAll(card.cardList);
    }

    public class MenuListVH extends CommonVh {
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public MenuListVH(View itemView) {
            super(itemView);
        }

        public MenuListVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            Context context = itemView.getContext();
            // Like the horizontal list, the child adapter gets only the context, not the listener.
            CardAdapter childAdapter = new CardAdapter(context);
            // fixed five-column grid that never scrolls on its own
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(childAdapter);
        }
    }

}
