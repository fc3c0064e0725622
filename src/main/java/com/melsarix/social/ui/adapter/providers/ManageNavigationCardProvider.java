/*
 * Shows the management navigation card as a four-column grid held in a nested RecyclerView. The
 * holder builds its own CardAdapter and grid once. Each onBindViewHolder copies the card's
 * navigation list into the provider's cardList, refills the nested adapter from it and installs a
 * click listener. A tap reports a position in the nested adapter, which indexes a copy of cardList
 * taken at that bind. The tap
 * becomes a call on the outer listener only when that listener is a ProjectManageItemListener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.manager.card.ManageNavigationCard;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;
import com.melsarix.social.project.manager.ProjectManageItemListener;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ManageNavigationCardProvider extends ItemViewProvider<ManageNavigationCard, ManageNavigationCardProvider.ManagerNavigationCardViewHolder> {

    /**
     * There is one list per provider, not per holder. Every bind replaces its contents, so click
     * handlers read a copy taken at bind time and a tap is resolved against its own card.
     */
    final List<BaseCard> cardList = new ArrayList<>();

    public ManageNavigationCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ManagerNavigationCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_manage_navigation, parent, false);
        return new ManagerNavigationCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManagerNavigationCardViewHolder holder, ManageNavigationCard card) {
        // Cleared first so items from an earlier bind are not kept. The nested adapter is refilled
        // from this list, so positions in the two line up.
        cardList.clear();
        cardList.addAll(card.navigation);
        final List<BaseCard> boundList = new ArrayList<>(cardList);
        CardAdapter cardAdapter = (CardAdapter) holder.recyclerView.getAdapter();
        cardAdapter.clear();
        cardAdapter.addAll(cardList);
        cardAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard baseCard = boundList.get(position);
                // Items of other card types, and outer listeners of other types, ignore the tap.
                if (baseCard instanceof ManageNavigationItemCard) {
                    ManageNavigationItemCard itemCard = (ManageNavigationItemCard) baseCard;
                    if (mOnItemClickListener instanceof ProjectManageItemListener) {
                        ProjectManageItemListener manageItemListener = (ProjectManageItemListener) mOnItemClickListener;
                        String substance = null;
                        try {
                            // Decoding lets an encoded URL match, so
                            // "project%2Fmanage%2FhomeRecommend" becomes
                            // "project/manage/homeRecommend". Any exception, including a null url
                            // or a malformed % escape, leaves substance null.
                            substance = URLDecoder.decode(itemCard.url, "utf-8");
                        } catch (Exception ex) {
                            ThrowableExtension.printStackTrace(ex);
                        }
                        if (substance != null && substance.contains("project/manage/homeRecommend")) {
                            manageItemListener.onHeaderClick();
                        } else {
                            // Receives the raw, undecoded URL whenever decoding failed or the
                            // decoded text lacks the homeRecommend path.
                            manageItemListener.onCheckChanged(itemCard.url, true);
                        }
                    }
                }
            }
        });
    }

    public class ManagerNavigationCardViewHolder extends CommonVh {
        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;

        public ManagerNavigationCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            CardAdapter cardAdapter = new CardAdapter(context);
            // Four spans with every item taking one, so items fill rows of four: six items give
            // one row of four and one row of two.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(cardAdapter);
        }
    }
}
