/*
 * Shows project search results as a RecyclerView list of single-title rows. Each row is a VHItem
 * whose title view ButterKnife binds, and onBindViewHolder writes the title of the bean at that
 * position. A row tap resolves the row's current adapter position and passes the position and bean
 * to the click listener. The bean list and the listener are plain fields read at bind and click
 * time, and both are checked for null before use.
 */
package com.melsarix.social.ui.adapter.project.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.search.ProjectSearchBean;

import java.util.List;

public class ProjectSearchResultAdapter extends RecyclerView.Adapter {

    private List<ProjectSearchBean> beans;
    private ItemClickListener itemClickListener;

    public ProjectSearchResultAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_project_search_result, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            ProjectSearchBean bean = getItem(position);
            VHItem itemHolder = (VHItem) holder;
            itemHolder.title.setText(bean.title);
        }
    }

    private ProjectSearchBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows exist and getItem is not reached through binding
        // or clicks.
        return beans == null ? 0 : beans.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position, ProjectSearchBean bean);
    }

    class VHItem extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @Bind(R.id.tv_project_title)
        TextView title;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }

            // The position is NO_POSITION while the row is being removed or before a layout pass
            // has placed it, and the tap is ignored in that case.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            itemClickListener.onItemClick(position, getItem(position));
        }
    }
}
