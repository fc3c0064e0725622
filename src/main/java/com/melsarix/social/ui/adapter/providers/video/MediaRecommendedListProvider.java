/*
 * Shows a horizontal list of recommended media items inside the video detail page.
 * onCreateViewHolder inflates the row, and the holder wires a horizontal RecyclerView with its own
 * CardAdapter, spacing and animator; onBindViewHolder then refills that adapter from the card's
 * mediaList. A card without a title hides the title bar and turns on the bezier pull-to-load-more
 * layout with this provider as its callback, while a titled card shows the title and disables
 * loading. A pull reaches onRightRefreshing, which forwards it to the page listener when that
 * listener is a VideoDetailActivity.VideoDetailListener.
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
import com.melsarix.social.bean.card.video.MediaRecommendedListCard;
import com.melsarix.social.ui.activity.video.VideoDetailActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.EdgeSpaceDecoration;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.bezier.BezierHeaderView;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;
import com.melsarix.social.widget.lvmaomao.bezier.LoadMoreCallback;

/**
 * 视频播放页推荐视频列表模块
 */
public class MediaRecommendedListProvider extends ItemViewProvider<MediaRecommendedListCard, MediaRecommendedListProvider.MediaRecommendedListVH> implements LoadMoreCallback {
    /**
     * Holds the adapter of the most recently created holder, because each holder construction
     * overwrites it.
     */
    public CardAdapter cardAdapter;
    /**
     * Layout from the last bind of a card without a title; onRightRefreshing uses it to end the
     * refresh.
     */
    private BezierLoadMoreLayout loadMore;

    public MediaRecommendedListProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onRightRefreshing() {
        // Only a listener of this type can load more, so with any other listener a pull does
        // nothing here.
        if (mOnItemClickListener instanceof VideoDetailActivity.VideoDetailListener) {
            VideoDetailActivity.VideoDetailListener listener = (VideoDetailActivity.VideoDetailListener) mOnItemClickListener;
            listener.onLoadMore();
            // The refresh is ended right after asking for more data, without waiting for the load
            // to finish.
            loadMore.finishRefresh();
        }
    }

    @Override
    public void onBindViewHolder(MediaRecommendedListVH viewHolder, MediaRecommendedListCard item) {
        Context context = viewHolder.tv_project_title.getContext();
        // A null or empty title selects load-more mode; a card with title "" hides the header bar
        // and enables pulling.
        if (TextUtils.isEmpty(item.title)) {
            viewHolder.ll_project_title.setVisibility(View.GONE);
            viewHolder.loadMore.setEnable(true);
            viewHolder.loadMore.setRefreshMode(0);
            viewHolder.loadMore.setRefreshView(new BezierHeaderView(context), 1);
            viewHolder.loadMore.setLoadMoreCallback(this);
            loadMore = viewHolder.loadMore;
        } else {
            viewHolder.ll_project_title.setVisibility(View.VISIBLE);
            viewHolder.loadMore.setEnable(false);
            viewHolder.tv_project_title.setText(item.title);
        }
        // This is the adapter the holder's constructor attached, so the cast holds; clearing
        // before adding replaces the items when a holder is reused.
        CardAdapter adapter = (CardAdapter) viewHolder.recyclerView.getAdapter();
        adapter.clear();
        adapter.addAll(item.mediaList);
    }

    @Override
    public MediaRecommendedListVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_horizontal_recycler, parent, false);
        return new MediaRecommendedListVH(view, mOnItemClickListener);
    }

    class MediaRecommendedListVH extends CommonVh {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_project_title)
        LinearLayout ll_project_title;
        @BindView(R.id.tv_project_title)
        TextView tv_project_title;
        @BindView(R.id.blm_loadMore)
        BezierLoadMoreLayout loadMore;

        public MediaRecommendedListVH(View itemView) {
            super(itemView);
        }

        /**
         * The inner list is built once per holder, so a rebind only swaps its data.
         */
        public MediaRecommendedListVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            Context context = itemView.getContext();
            cardAdapter = new CardAdapter(context);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // A 6 dp value, converted to pixels, is passed as the middle spacing argument of the
            // edge decoration.
            recyclerView.addItemDecoration(new EdgeSpaceDecoration(0, DisplayUtils.dp2px(context, 6), 0));
            recyclerView.setItemAnimator(new CardItemAnimator());
            recyclerView.setAdapter(cardAdapter);

            // Clicks on the inner items go to the same listener the provider was built with.
            cardAdapter.setOnItemClickListener(MediaRecommendedListProvider.this.mOnItemClickListener);
        }
    }
}
