/*
 * Supplies the row for a SunChainProgressCard in a CardAdapter list. onCreateViewHolder inflates
 * item_sun_chain_progress into a SunChainProgressVH, and onBindViewHolder hands each card to the
 * holder's bind. bind passes the card's progress data to the SunChainProgressView. The listener
 * given to the provider goes to its superclass, while the holder made here is built without it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.SunChainProgressCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.SunChainProgressView;

public class SunChainProgressProvider extends ItemViewProvider<SunChainProgressCard, SunChainProgressProvider.SunChainProgressVH> {

    public SunChainProgressProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(SunChainProgressVH holder, SunChainProgressCard card) {
        holder.bind(card);
    }

    @Override
    public SunChainProgressVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent here; the parent only supplies
        // layout parameters.
        return new SunChainProgressVH(inflater.inflate(R.layout.item_sun_chain_progress, parent, false));
    }

    public class SunChainProgressVH extends CommonVh {


        @BindView(R.id.progress)
        SunChainProgressView progress;

        public SunChainProgressVH(View itemView) {
            // Delegates with a null listener, so holders built this way have no click listener of
            // their own.
            this(itemView, null);
        }

        public SunChainProgressVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }


        public void bind(SunChainProgressCard card) {
            progress.setList(card.progress);
        }
    }

}
