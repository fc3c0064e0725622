/*
 * Shows a horizontal strip of navigation items inside one row of a card list, and reports taps on
 * those items back to the screen. The outer holder owns a nested RecyclerView with its own
 * ProjectCardAdapter, and bind hands the card's navigationData to that adapter. A tap on an inner
 * item reaches the provider's listener only when that listener also implements
 * ProjectCardListView (its onRangeChanged). The listener then receives both the outer row position and the inner item
 * index. The row has no input, so check and collect do nothing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.project.love.dialog2.ProjectCardListView;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectVerifyNavigationProvider extends ProjectItemProvider<ProjectVerifyNavigationCard, ProjectVerifyNavigationProvider.ProjectVerifyNavigationVH> {


    public ProjectVerifyNavigationProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectVerifyNavigationVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectVerifyNavigationVH(inflater.inflate(R.layout.item_project_edit_navigation, parent, false));
    }

    @Override
    public ProjectFilter check(ProjectVerifyNavigationCard card) {
        // No state is built for this card: the row holds nothing the user types, and collect below
        // leaves the card unchanged.
        return null;
    }

    public class ProjectVerifyNavigationVH extends ProjectVH<ProjectVerifyNavigationCard, ProjectVerifyNavigationVH> {

        @Bind(R.id.recycler)
        RecyclerView recycler;
        ProjectCardAdapter adapter;


        public ProjectVerifyNavigationVH(View itemView) {
            // Delegates with a null listener, so taps are not wired through ProjectVH. The lines
            // below use recycler, so it must already be bound when the delegate constructor
            // returns.
            this(itemView, null);
            adapter = new ProjectCardAdapter(itemView.getContext());
            recycler.setHasFixedSize(false);
            // Horizontal and not reversed, so items run left to right in a single row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);

            // The position passed in is the index inside the nested adapter; getAdapterPosition()
            // below is this outer row's index.
            adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
                @Override
                public void onItemOnclick(int position) {
                    if (ProjectVerifyNavigationProvider.this.mOnItemClickListener != null) {
                        // A listener that does not implement ProjectCardListView never hears of
                        // the tap.
                        if (ProjectVerifyNavigationProvider.this.mOnItemClickListener instanceof ProjectCardListView) {
                            // pass both the row's position and the tapped navigation item
                            ((ProjectCardListView) ProjectVerifyNavigationProvider.this.mOnItemClickListener).onRangeChanged(getAdapterPosition(), position);
                        }
                    }
                }
            });


        }

        public ProjectVerifyNavigationVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(ProjectVerifyNavigationCard item) {
            // Refreshes the whole nested list after handing over the card's items, so every inner
            // cell is rebound.
            adapter.addAll(item.navigationData);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void collect(ProjectVerifyNavigationCard item) {

        }
    }

}
