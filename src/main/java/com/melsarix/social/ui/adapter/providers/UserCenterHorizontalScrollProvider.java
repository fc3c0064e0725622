/*
 * Shows a grid card as a nested RecyclerView whose items open their URI on click, with a theme
 * query parameter appended. Each bind creates a new CardAdapter filled with the card's list. If
 * the inner list has no layout manager, it sets a GridLayoutManager with the card's column count.
 * It then adds optional divider decorations and a background, and attaches the adapter. Clicks on
 * UserSquareCard items also send a MobclickAgent counter event chosen by the item's title.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.StatisticsKeys;
import com.melsarix.social.util.UriRouter;
import com.umeng.analytics.MobclickAgent;

public class UserCenterHorizontalScrollProvider extends ItemViewProvider<GridCard, UserCenterHorizontalScrollProvider.RvVh> {

    public UserCenterHorizontalScrollProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public RvVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RvVh(inflater.inflate(R.layout.item_card_rv, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RvVh holder, GridCard data) {
        final Context context = holder.itemView.getContext();
        // Declared final so the anonymous listener can look up the tapped item in it.
        final CardAdapter baseAdapter = new CardAdapter(context);

        baseAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard item = baseAdapter.getItem(position);
                String url = item.uri;

                // GREEN is the default theme; only one title switches it to RED, and that title
                // sends no counter event.
                ThemeColor themeColor = ThemeColor.GREEN;
                if (item instanceof UserSquareCard) {
                    // Titles are matched as literal strings; a title outside these cases changes
                    // nothing and sends no event.
                    switch (((UserSquareCard) item).title) {
                        case "地道甄选":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucDdzxNumber);
                            break;
                        case "梦想清单":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucMxqdNumber);
                            break;
                        case "尝鲜预售":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucCxysNumber);
                            break;
                        case "轻松问诊":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucQswzNumber);
                            break;
                        case "轻松公益":
                            themeColor = ThemeColor.RED;
                            break;
                        case "限时免费":
                            MobclickAgent.onEvent(context, StatisticsKeys.ucXsmfNumber);
                            break;
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    // The theme is passed as the enum's ordinal text, so reordering ThemeColor
                    // constants changes the value every target page receives. An empty or null uri
                    // opens nothing.
                    UriRouter.openUri(context, Uri.parse(url).buildUpon().appendQueryParameter("theme", themeColor.ordinal() + "").build());
                }
            }
        });

        baseAdapter.addAll(data.cards);

        // An existing grid layout manager is kept and given this card's column count.
        if (holder.rv.getLayoutManager() == null) {
            holder.rv.setLayoutManager(new GridLayoutManager(context, data.column));
        } else if (holder.rv.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) holder.rv.getLayoutManager()).setSpanCount(data.column);
        }

        // HORIZONTAL and VERTICAL are passed to DividerItemDecoration as orientations; both flags
        // can add a decoration to the same list.
        if (holder.horizontalDivider != null) {
            holder.rv.removeItemDecoration(holder.horizontalDivider);
            holder.horizontalDivider = null;
        }
        if (holder.verticalDivider != null) {
            holder.rv.removeItemDecoration(holder.verticalDivider);
            holder.verticalDivider = null;
        }
        if (data.isHasHorizontalDivider) {
            holder.horizontalDivider = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.divider_grid);
            holder.rv.addItemDecoration(holder.horizontalDivider);
        }
        if (data.isHasVerticalDivider) {
            holder.verticalDivider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_grid);
            holder.rv.addItemDecoration(holder.verticalDivider);
        }
        // Zero means no background resource; the list's current background is then kept.
        if (data.background != 0) {
            holder.rv.setBackgroundResource(data.background);
        }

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
