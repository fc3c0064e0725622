/*
 * Supplies a list row with a fixed layout for ProjectDetailBrankCard items and binds no data.
 * onCreateViewHolder inflates the row and wraps it in BrankVH with the provider's click listener,
 * and onBindViewHolder leaves the row exactly as it was inflated, whatever the card holds.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectDetailBrankCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailBrankProvider extends ItemViewProvider<ProjectDetailBrankCard, ProjectDetailBrankProvider.BrankVH> {

    public ProjectDetailBrankProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override public BrankVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_detail_love_brank, parent, false);
        return new BrankVH(view, mOnItemClickListener);
    }

    /**
     * The body is empty, so the row's content comes entirely from the layout and a recycled row
     * needs no reset.
     */
    @Override public void onBindViewHolder(BrankVH holder, ProjectDetailBrankCard data) {

    }

    /**
     * The holder adds no fields; it only passes the view, and the listener where one is given, to
     * CommonVh.
     */
    public static class BrankVH extends CommonVh {
        public BrankVH(View itemView) {
            super(itemView);
        }

        public BrankVH(View itemView, CardAdapter.OnItemClickListener clickListener) {
            super(itemView, clickListener);
        }
    }
}
