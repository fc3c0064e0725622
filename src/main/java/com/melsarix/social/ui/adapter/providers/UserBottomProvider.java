/*
 * Supplies a fixed footer row for the user page. onCreateViewHolder inflates the bottom-card
 * layout, and onBindViewHolder writes nothing, so the row looks the same for every UserBottomCard.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.UserBottomCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class UserBottomProvider extends ItemViewProvider<UserBottomCard, UserBottomProvider.BottomVH> {
    public UserBottomProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override public BottomVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the holder constructor without the provider's listener.
        return new BottomVH(inflater.inflate(R.layout.item_card_user_bottom, parent, false));
    }

    /**
     * No card field is read; the layout's own content is shown as is.
     */
    @Override public void onBindViewHolder(BottomVH vh, UserBottomCard model) {

    }

    public static class BottomVH extends CommonVh {
        public BottomVH(View itemView) {
            super(itemView);
        }

        public BottomVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
