/*
 * Renders a DreamRecommendCard as a header with an optional more link above a two-column grid of
 * item cards. Each holder builds its own nested CardAdapter once, in its constructor, and on every
 * bind the provider swaps that adapter's contents for the card's list. The holder listens to its
 * nested adapter: a tapped item that is a DreamRecommendItemCard opens its url through PageRouter.
 * A tap on the more link reports the outer row's position to the provider's listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.DreamRecommendCard;
import com.melsarix.social.home.card.DreamRecommendItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class DreamRecommendCardProvider extends ItemViewProvider<DreamRecommendCard, DreamRecommendCardProvider.DreamRecommendCardViewHolder> {

    public DreamRecommendCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DreamRecommendCardViewHolder viewHolder, DreamRecommendCard dreamRecommendCard) {
        // The cast relies on the adapter set in the holder's constructor; clear then addAll
        // replaces the grid's contents on each bind.
        CardAdapter adapter = (CardAdapter) viewHolder.recyclerView.getAdapter();
        adapter.clear();
        adapter.addAll(dreamRecommendCard.list);

        // With no header, the title and the more link keep the values from the holder's previous
        // bind.
        if (dreamRecommendCard.header != null) {
            viewHolder.title.setText(dreamRecommendCard.header.title);
            if (dreamRecommendCard.header.more == null) {
                viewHolder.moreTitle.setVisibility(View.GONE);
            } else {
                viewHolder.moreTitle.setVisibility(View.VISIBLE);
                viewHolder.moreTitle.setText(dreamRecommendCard.header.more.title);
            }
        }
    }

    @Override
    public DreamRecommendCardViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new DreamRecommendCardViewHolder(layoutInflater.inflate(R.layout.layout_dream_recommend, viewGroup, false), mOnItemClickListener);
    }

    public class DreamRecommendCardViewHolder extends CommonVh implements CardAdapter.OnItemClickListener {


        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.more_title)
        TextView moreTitle;

        public DreamRecommendCardViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // title is already bound here because the base constructor ran the view binding.
            Context context = title.getContext();
            CardAdapter adapter = new CardAdapter(context);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            // Every item takes one of the two spans, so items fill the grid two per row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(context, 9), 9));
            recyclerView.setItemAnimator(new CardItemAnimator());
            // The holder itself is the nested adapter's item listener, handled in onItemOnclick
            // below.
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);

        }

        @OnClick(R.id.more_title)
        void onClick() {
            intentToMore();
        }

        private void intentToMore() {
            // mOnItemClickListener is the enclosing provider's listener; the NO_POSITION check
            // drops taps on a row that is being removed.
            if (mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnItemClickListener.onItemOnclick(position);
        }

        @Override
        public void onItemOnclick(int position) {
            List<BaseCard> mData = ((CardAdapter) recyclerView.getAdapter()).getData();
            // Positions come from the nested adapter and are checked against its current data
            // size.
            if (position < 0 || position >= mData.size()) {
                return;
            }
            BaseCard card = mData.get(position);
            if (card instanceof DreamRecommendItemCard) {
                DreamRecommendItemCard baseCard = (DreamRecommendItemCard) card;
                Uri uri = null;
                // A failed parse leaves uri null, which is still passed to PageRouter.openUri.
                try {
                    uri = Uri.parse(baseCard.url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PageRouter.openUri(recyclerView.getContext(), uri);
            }
        }
    }
}
