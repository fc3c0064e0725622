/*
 * Supplies the view for the home head card: it inflates a fixed layout and gives the holder the
 * adapter's click listener. Binding does nothing, so every head card looks the same and is driven
 * only by the layout and by CommonVh's click handling.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.HomeCardHeadCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class HomeCardHeadProvider extends ItemViewProvider<HomeCardHeadCard, HomeCardHeadProvider.CardHeadVH> {

    public HomeCardHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public CardHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new CardHeadVH(inflater.inflate(R.layout.item_card_home_card_head, root, false), mOnItemClickListener);
    }

    /**
     * Left empty because the layout has no card-dependent content to fill in.
     */
    @Override
    public void onBindViewHolder(CardHeadVH viewHolder, HomeCardHeadCard item) {

    }

    /**
     * This holder is static, unlike the broadcast holder, because it never reaches into the
     * enclosing provider.
     */
    public static class CardHeadVH extends CommonVh {

        public CardHeadVH(View itemView) {
            super(itemView);
        }

        public CardHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
