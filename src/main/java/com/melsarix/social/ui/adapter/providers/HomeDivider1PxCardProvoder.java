/*
 * Supplies the 1px divider rows on the home list: it inflates the divider layout once per holder
 * and leaves binding empty. As with the 10dp divider, the holder is built without the click
 * listener, so these rows get no item-click handling from here.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.home.card.HomeDivider1PxCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class HomeDivider1PxCardProvoder extends ItemViewProvider<HomeDivider1PxCard, HomeDivider1PxCardProvoder.HomeDivider1PxCardViewHolder> {
    public HomeDivider1PxCardProvoder(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public HomeDivider1PxCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // The layout is inflated with attachToRoot false, so the RecyclerView adds the view itself
        // while the parent's layout params still apply.
        View view = inflater.inflate(R.layout.layout_home_divider_1px, root, false);
        return new HomeDivider1PxCardViewHolder(view);
    }

    /**
     * Nothing to bind: the divider's look comes entirely from its layout.
     */
    @Override
    public void onBindViewHolder(HomeDivider1PxCardViewHolder holder, HomeDivider1PxCard homeDivider1PxCard) {

    }

    public class HomeDivider1PxCardViewHolder extends CommonVh {
        public HomeDivider1PxCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
