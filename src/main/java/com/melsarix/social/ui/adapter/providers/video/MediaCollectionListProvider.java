/*
 * Shows a card holding a horizontal list of media items. A titled card gets a title row, and an
 * untitled card gets a load-more layout that can be pulled from the side. Each holder's
 * constructor builds its own nested CardAdapter, and onBindViewHolder replaces that adapter's
 * contents with the card's mediaList. When the layout is pulled, onRightRefreshing forwards to the
 * listener's onLoadMore if it is a VideoDetailActivity.VideoDetailListener, then ends the refresh.
 * State is shared across holders: loadMore points at the last untitled holder bound, and
 * cardAdapter at the adapter of the last holder created.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.video.MediaCollectionListCard;
import com.melsarix.social.ui.activity.video.VideoDetailActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.EdgeSpaceDecoration;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.bezier.BezierHeaderView;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;
import com.melsarix.social.widget.lvmaomao.bezier.LoadMoreCallback;

/**
 * 合集
 */
public class MediaCollectionListProvider extends ItemViewProvider<MediaCollectionListCard, MediaCollectionListProvider.MediaCollectionListVH> implements LoadMoreCallback {
    /**
     * Each new holder overwrites this, so it refers only to the latest holder's adapter. Binding
     * reads the adapter from the holder's RecyclerView instead.
     */
    public CardAdapter cardAdapter;
    /**
     * Set only when an untitled card is bound. onRightRefreshing dereferences it, so that bind
     * must happen first.
     */
    private BezierLoadMoreLayout loadMore;

    public MediaCollectionListProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onRightRefreshing() {
        // Other listener types get no onLoadMore call, and the refresh is not finished here.
        if (mOnItemClickListener instanceof VideoDetailActivity.VideoDetailListener) {
            ((VideoDetailActivity.VideoDetailListener) mOnItemClickListener).onLoadMore();
            // This runs as soon as onLoadMore returns, not when new items arrive.
            loadMore.finishRefresh();
        }
    }

    @Override
    public void onBindViewHolder(MediaCollectionListVH holder, MediaCollectionListCard card) {
        Context context = holder.tv_project_title.getContext();
        // A null or empty title hides the title row and turns the load-more layout on, with this
        // provider as its callback. A titled card shows its title and turns the layout off, so
        // only untitled cards can reach onRightRefreshing.
        if (TextUtils.isEmpty(card.title)) {
            holder.ll_project_title.setVisibility(View.GONE);
            holder.loadMore.setEnable(true);
            holder.loadMore.setRefreshMode(0);
            holder.loadMore.setRefreshView(new BezierHeaderView(context), 1);
            holder.loadMore.setLoadMoreCallback(this);
            loadMore = holder.loadMore;
        } else {
            holder.ll_project_title.setVisibility(View.VISIBLE);
            holder.loadMore.setEnable(false);
            holder.tv_project_title.setText(card.title);
        }
        // The cast relies on the CardAdapter set in the holder constructor. Clearing before addAll
        // makes a recycled holder show only this card's list: a holder that showed 8 items and
        // binds a card with 3 ends with 3.
        CardAdapter adapter = (CardAdapter) holder.recyclerView.getAdapter();
        adapter.clear();
        adapter.addAll(card.mediaList);
    }

    @Override
    public MediaCollectionListVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MediaCollectionListVH(inflater.inflate(R.layout.item_horizontal_recycler, parent, false), mOnItemClickListener);
    }

    class MediaCollectionListVH extends CommonVh {
        @BindView(R.id.ll_project_title)
        LinearLayout ll_project_title;
        @BindView(R.id.tv_project_title)
        TextView tv_project_title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.blm_loadMore)
        BezierLoadMoreLayout loadMore;

        public MediaCollectionListVH(View itemView) {
            super(itemView);
        }

        public MediaCollectionListVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            Context context = itemView.getContext();

            // Every holder gets its own adapter, so lists in different rows never share items.
            cardAdapter = new CardAdapter(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new EdgeSpaceDecoration(0, DisplayUtils.dp2px(context, 6), 0));
            recyclerView.setItemAnimator(new CardItemAnimator());
            recyclerView.setAdapter(cardAdapter);

            // Clicks inside the nested list go to the same listener the provider received, so they
            // reach the outer screen.
            cardAdapter.setOnItemClickListener(MediaCollectionListProvider.this.mOnItemClickListener);
        }
    }

}
