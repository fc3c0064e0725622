/*
 * Adds a static footer row to the home list. onCreateViewHolder inflates layout_home_sub_footer
 * and wraps it in a holder without the item click listener. onBindViewHolder changes nothing, so
 * every footer card looks the same.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.home.card.HomeFooterCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class HomeFooterCardProvider extends ItemViewProvider<HomeFooterCard, HomeFooterCardProvider.HomeFooterCardViewHolder> {

    public HomeFooterCardProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public HomeFooterCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_home_sub_footer, parent, false);
        return new HomeFooterCardViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(HomeFooterCardViewHolder holder, HomeFooterCard item) {
        //empty
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the provider that created it.
     */
    public class HomeFooterCardViewHolder extends CommonVh {

        public HomeFooterCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
