/*
 * Shows a TagGridCard as a nested grid. Each bind builds a fresh CardAdapter, fills it with the
 * card's child cards and attaches it to the holder's RecyclerView. Tapping a child reads its uri
 * and, when that uri is non-empty, routes it through UriRouter.openUri. The layout manager and
 * animator are installed once per RecyclerView, the first time a holder is bound; the span count
 * and spacing decoration follow each bound card.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.TagGridCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.SpacingItemDecoration;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.UriRouter;

public class TagGridProvider extends ItemViewProvider<TagGridCard, TagGridProvider.TagGridVh> {

    public TagGridProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public TagGridVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TagGridVh(inflater.inflate(R.layout.item_card_rv, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(TagGridVh tagGridVh, TagGridCard card) {
        final Context context = tagGridVh.itemView.getContext();

        // A new adapter on every bind means the previous child list is discarded, not updated.
        final CardAdapter cardAdapter = new CardAdapter(context);
        cardAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = cardAdapter.getItem(position);
                String uri = card.uri;
                if (!TextUtils.isEmpty(uri)) {
                    UriRouter.openUri(context, Uri.parse(uri));
                }
            }
        });

        // The layout manager and animator are installed once; recycled holders take the new card's
        // column count, and the previous spacing decoration is replaced rather than stacked.
        if (tagGridVh.rv.getLayoutManager() == null) {
            tagGridVh.rv.setLayoutManager(new GridLayoutManager(context, card.column));
            tagGridVh.rv.setItemAnimator(new CardItemAnimator());
        } else {
            ((GridLayoutManager) tagGridVh.rv.getLayoutManager()).setSpanCount(card.column);
        }
        if (tagGridVh.spacingDecoration != null) {
            tagGridVh.rv.removeItemDecoration(tagGridVh.spacingDecoration);
        }
        tagGridVh.spacingDecoration = new SpacingItemDecoration(DisplayUtils.dp2px(context, card.leftSpacing), 9);
        tagGridVh.rv.addItemDecoration(tagGridVh.spacingDecoration);
        tagGridVh.rv.setAdapter(cardAdapter);
        // Children are added after the adapter is attached, and the list is whatever card.cards
        // holds at bind time.
        cardAdapter.addAll(card.cards);

    }

    /**
     * Static, unlike the other holders in these providers, because it needs nothing from the
     * provider instance.
     */
    public static class TagGridVh extends CommonVh {
        @Bind(R.id.rv)
        public RecyclerView rv;

        private SpacingItemDecoration spacingDecoration;

        public TagGridVh(View view) {
            super(view);
        }

        public TagGridVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }


}
