/*
 * Binds a home menu card into a grid RecyclerView whose nested CardAdapter shows either the first
 * four menu entries or all of them. Each bind splits item.cards into baseList (indexes 0 to 3) and
 * moreList (index 4 onward). It then builds a fresh adapter and picks the starting contents from
 * flag. A click on the entry whose uri is "more" toggles flag and adds or removes moreList in
 * place, and any other non-empty uri goes to UriRouter. flag lives on the provider, so every
 * holder it binds shares the expanded state, and the state survives rebinding.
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
import com.melsarix.social.bean.card.HomeMenuRvCard;
import com.melsarix.social.home.card.HomeMenuCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuRvProvider extends ItemViewProvider<HomeMenuRvCard, HomeMenuRvProvider.MenuRvVH> {

    private List<BaseCard> baseList = new ArrayList<>();
    private List<BaseCard> moreList = new ArrayList<>();
    /**
     * True while the menu is expanded; the next bind reads it to choose between the full list and
     * the first four entries.
     */
    private boolean flag;

    public HomeMenuRvProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public MenuRvVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MenuRvVH(inflater.inflate(R.layout.item_card_rv, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(MenuRvVH holder, HomeMenuRvCard item) {

        // The two lists are reused on every bind, so they are cleared first to keep repeated binds
        // from stacking duplicate entries.
        baseList.clear();
        moreList.clear();

        // Takes up to four cards; with seven cards
        // baseList gets indexes 0 to 3 and moreList gets 4 to 6.
        for (int i = 0; i < Math.min(4, item.cards.size()); i++) {
            baseList.add(item.cards.get(i));
        }

        // With exactly four cards this loop adds nothing, so toggling "more" only changes its
        // label.
        for (int i = 4; i < item.cards.size(); i++) {
            moreList.add(item.cards.get(i));
        }

        final Context context = holder.itemView.getContext();
        final CardAdapter adapter = new CardAdapter(context);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                String uri = adapter.getItem(position).uri;
                if (!TextUtils.isEmpty(uri)) {
                    if (uri.equals("more")) {
                        // toggles between the first four entries and the full menu
                        HomeMenuCard card = (HomeMenuCard) adapter.getItem(position);
                        if (!flag) {
                            card.name = "收起";
                            adapter.addAll(moreList);
                        } else {
                            card.name = "更多";
                            adapter.removeAll(moreList);
                        }
                        flag = !flag;

                    } else {
                        UriRouter.openUri(context, Uri.parse(uri));
                    }
                }
            }
        });

        // item.cards is baseList followed by moreList, so the expanded order matches a collapsed
        // list after moreList is appended.
        if (flag) {
            adapter.addAll(item.cards);
        } else {
            adapter.addAll(baseList);
        }

        // The layout manager is set once per RecyclerView and kept when the holder is recycled;
        // later binds update its column count to the current item's.
        if (holder.rv.getLayoutManager() == null) {
            holder.rv.setLayoutManager(new GridLayoutManager(context, item.column));
        } else {
            ((GridLayoutManager) holder.rv.getLayoutManager()).setSpanCount(item.column);
        }
        // Zero means no background resource, and the current background is left unchanged.
        if (item.background != 0) {
            holder.rv.setBackgroundResource(item.background);
        }
        holder.rv.setAdapter(adapter);
    }

    public static class MenuRvVH extends CommonVh {
        @Bind(R.id.rv)
        public RecyclerView rv;

        public MenuRvVH(View itemView) {
            super(itemView);
        }

        public MenuRvVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
