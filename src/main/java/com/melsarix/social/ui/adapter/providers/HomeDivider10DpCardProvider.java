/*
 * Supplies the 10dp spacer rows on the home list: it inflates a divider layout and binds nothing.
 * The holder gets no click listener, so it is built only through CommonVh's view-only constructor,
 * and every instance looks the same.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.home.card.HomeDivider10DpCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class HomeDivider10DpCardProvider extends ItemViewProvider<HomeDivider10DpCard, HomeDivider10DpCardProvider.HomeDivider10DpCardViewHolder> {

    public HomeDivider10DpCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public HomeDivider10DpCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // The adapter's listener is not passed on here, so a divider has no item-click wiring from
        // this provider.
        return new HomeDivider10DpCardViewHolder(inflater.inflate(R.layout.layout_home_divider_10dp, root, false));
    }

    /**
     * Empty because a divider carries no data; the card object exists only to mark its place in
     * the list.
     */
    @Override
    public void onBindViewHolder(HomeDivider10DpCardViewHolder holder, HomeDivider10DpCard homeDivider10DpCard) {

    }

    public class HomeDivider10DpCardViewHolder extends CommonVh {
        public HomeDivider10DpCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
