/*
 * Renders a GridCard as a nested RecyclerView grid: each bind builds a fresh CardAdapter over the
 * card's child cards, lays them out in item.column columns, and adds optional dividers and a
 * background. Taps on a child resolve that child's uri, add a theme query parameter and route it
 * through UriRouter. User-square children also fire an analytics event keyed by their title and,
 * when present, a click-tracking event.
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
import com.melsarix.social.bean.card.DividerItemDecoration;
import com.melsarix.social.bean.card.GridCard;
import com.melsarix.social.bean.card.UserSquareCard;
import com.melsarix.social.bean.color.ThemeColor;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.StatisticsKeys;
import com.melsarix.social.util.UriRouter;
import com.umeng.analytics.MobclickAgent;

public class RvProvider extends ItemViewProvider<GridCard, RvProvider.RvVh> {

    public RvProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public RvVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RvVh(inflater.inflate(R.layout.item_card_rv, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RvVh holder, GridCard item) {
        final Context context = holder.itemView.getContext();
        // A new adapter is made on every bind, so child cards from a GridCard bound earlier never
        // show up in this one; the listener closes over it to look up the tapped child by
        // position.
        final CardAdapter baseAdapter = new CardAdapter(context);
        baseAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard cardItem = baseAdapter.getItem(position);
                String uri = cardItem.uri;
                // GREEN is the default; only one title in the switch below changes it to RED, and
                // cards that are not UserSquareCard always keep GREEN.
                ThemeColor themeColor = ThemeColor.GREEN;
                boolean isUserSquare = cardItem instanceof UserSquareCard;
                if (isUserSquare) {
                    // Titles must match exactly; an unlisted title falls to the empty default and
                    // records nothing. A null title would throw, as with any string switch in
                    // Java.
                    switch (((UserSquareCard) cardItem).title) {
                        case "地道甄选":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucDdzxNumber);
                            break;
                        case "轻松问诊":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucQswzNumber);
                            break;
                        case "尝鲜预售":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucCxysNumber);
                            break;
                        case "梦想清单":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucMxqdNumber);
                            break;
                        case "限时免费":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucXsmfNumber);
                            break;
                        case "轻松公益":
                            themeColor = ThemeColor.RED;
                            break;
                        default:
                    }
                }
                // A null or empty uri only skips navigation; the analytics above and the click
                // tracking below still run. Otherwise the theme enum's ordinal is appended as the
                // query parameter theme, alongside any query the uri already has.
                if (!TextUtils.isEmpty(uri)) {
                    Uri androidUri = Uri
                            .parse(uri)
                            .buildUpon()
                            .appendQueryParameter("theme", "" + themeColor.ordinal())
                            .build();
                    UriRouter.openUri(context, androidUri);
                }
                // Click tracking is sent after routing, and only when the card carries a
                // clickEvent.
                if (isUserSquare) {
                    UserSquareCard card = (UserSquareCard) cardItem;
                    if (card.clickEvent != null) {
                        EventTracker.trackEventWithInfo("FileClick", card.clickEvent.fileName, card.clickEvent.fileValue,
                                card.clickEvent.extraInfo);
                    }
                }
            }
        });
        baseAdapter.addAll(item.cards);
        // The layout manager is created only on the first bind of a holder; later binds update
        // its column count to the current card's.
        if (holder.rv.getLayoutManager() == null) {
            holder.rv.setLayoutManager(new GridLayoutManager(context, item.column));
        } else {
            ((GridLayoutManager) holder.rv.getLayoutManager()).setSpanCount(item.column);
        }
        // Each flag adds its own DividerItemDecoration with the same divider drawable, and both
        // flags may be set together.
        if (holder.horizontalDivider != null) {
            holder.rv.removeItemDecoration(holder.horizontalDivider);
            holder.horizontalDivider = null;
        }
        if (holder.verticalDivider != null) {
            holder.rv.removeItemDecoration(holder.verticalDivider);
            holder.verticalDivider = null;
        }
        if (item.isHasHorizontalDivider) {
            holder.horizontalDivider = new DividerItemDecoration(context, 0,
                    R.drawable.divider_grid);
            holder.rv.addItemDecoration(holder.horizontalDivider);
        }
        if (item.isHasVerticalDivider) {
            holder.verticalDivider = new DividerItemDecoration(context, 1,
                    R.drawable.divider_grid);
            holder.rv.addItemDecoration(holder.verticalDivider);
        }
        // 0 means no background resource, so the RecyclerView keeps the background it already had.
        if (item.background != 0) {
            holder.rv.setBackgroundResource(item.background);
        }
        // The adapter is set last, so the grid lays out with its manager and decorations already
        // in place.
        holder.rv.setAdapter(baseAdapter);
    }

    public static class RvVh extends CommonVh {

        @Bind(R.id.rv)
        public RecyclerView rv;

        DividerItemDecoration horizontalDivider;
        DividerItemDecoration verticalDivider;

        public RvVh(View itemView) {
            super(itemView);
        }

        public RvVh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
