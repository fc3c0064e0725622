/*
 * Shows a verification card that embeds a vertical nested list built from the card's own child
 * cards. Each bind builds a fresh CardAdapter filled from card.list and gives it the holder's
 * CardActionListener. Clicks inside the nested list therefore reach the same activity listener as
 * the outer list.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyAllCard;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailLoveVerifyAllProvider extends ItemViewProvider<ProjectLoveVerifyAllCard, ProjectDetailLoveVerifyAllProvider.VerifyAllVH> {
    public ProjectDetailLoveVerifyAllProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public VerifyAllVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new VerifyAllVH(inflater.inflate(R.layout.item_project_detail_love_verify_all, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(VerifyAllVH holder, ProjectLoveVerifyAllCard card) {
        // A new layout manager and adapter are created on every bind, replacing those left from
        // any earlier card this recycled holder showed.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext()));
        CardAdapter cardAdapter = new CardAdapter(holder.recyclerView.getContext());
        // holder.listener is null when the outer listener is not a CardActionListener, and is passed
        // on as is.
        cardAdapter.setOnItemClickListener(holder.listener);
        cardAdapter.addAll(card.list, true);
        holder.recyclerView.setAdapter(cardAdapter);
    }

    public class VerifyAllVH extends CommonVh {
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        /**
         * Null unless the listener given to the constructor implements CardActionListener.
         */
        public ProjectDetailLoveNewActivity.CardActionListener listener;

        public VerifyAllVH(View itemView) {
            super(itemView);
        }

        public VerifyAllVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                this.listener = (ProjectDetailLoveNewActivity.CardActionListener) listener;
            }
        }
    }
}
