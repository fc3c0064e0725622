/*
 * Renders a timeline card as a vertical list nested inside one row: each holder owns its own
 * RecyclerView and CardAdapter, built once in the constructor, and every bind replaces the
 * adapter's contents with the card's baseCards. The provider inflates common_unit_list for the
 * row.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SunChainTimeLineCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 阳光链查询 - 时间轴
 */

public class SunChainTimeLineProvider extends ItemViewProvider<SunChainTimeLineCard, SunChainTimeLineProvider.SunChainTimeLineVH> {

    public SunChainTimeLineProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public SunChainTimeLineVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SunChainTimeLineVH(inflater.inflate(R.layout.common_unit_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SunChainTimeLineVH holder, SunChainTimeLineCard item) {
        holder.bind(item);
    }

    public class SunChainTimeLineVH extends CommonVh {

        @Bind(R.id.recycler)
        RecyclerView recycler;

        /**
         * Created once per holder and reused across binds, so it lives as long as the holder.
         */
        CardAdapter adapter;

        public SunChainTimeLineVH(View itemView) {
            this(itemView, null);
        }

        public SunChainTimeLineVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // recycler is read right after super returns, so the superclass constructor must
            // already have bound the views or this line fails.
            recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new CardAdapter(itemView.getContext());
            recycler.setAdapter(adapter);
        }

        public void bind(SunChainTimeLineCard card) {
            // Clearing first keeps cards from an earlier bind out of the list when the holder is
            // reused for another timeline card.
            adapter.clear();
            adapter.addAll(card.baseCards);
        }
    }

}
