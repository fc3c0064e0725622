/*
 * Shows project menu entries in a RecyclerView, one inflated row per ProjectMenuBean held in the
 * adapter's own list. onBindViewHolder fills each VHItem from its bean and stores the bean's
 * iconRes in the holder. A tap on the row's parent view hands that stored value to the
 * OnItemClickListener, if one is set. setItems replaces the whole list and redraws every row.
 */
package com.melsarix.social.ui.adapter.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectMenuAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    /**
     * The adapter's own list, so later changes to a caller's list do not reach it until setItems
     * is called.
     */
    private List<ProjectMenuBean> items = new ArrayList<>();

    public ProjectMenuAdapter(Context context, List<ProjectMenuBean> items) {
        // A null or empty list leaves the adapter empty rather than failing.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    private ProjectMenuBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_project_menu_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHItem item = (VHItem) holder;

        ProjectMenuBean menuItem = getItem(position);
        // The title text comes from the bean's iconRes and the image from textRes. The same
        // iconRes is what a click reports, so changing these lines changes what the listener
        // receives.
        item.tvTitle.setText(menuItem.iconRes);
        item.icon.setImageResource(menuItem.textRes);
        item.setPosition(menuItem.iconRes);
        // The red dot shows only when the bean's enabled flag is true; GONE also removes its space
        // from the layout.
        item.ivRedDot.setVisibility(menuItem.enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProjectMenuBean> items) {
        this.items.clear();
        // Clearing first makes this a full replacement; a null list throws from addAll after the
        // old entries are already gone.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(com.huawei.ads.R.id.title)
        TextView tvTitle;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.parent)
        View parent;
        @BindView(R.id.iv_red_dot)
        ImageView ivRedDot;

        /**
         * Set on every bind, so a recycled holder reports the value of the row it shows now, not
         * of its first row.
         */
        private int position;

        VHItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            parent.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the value the holder stored through setPosition, which is the bean's iconRes.
         */
        void onItemClick(int textRes);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so an entry's id changes when the list is replaced with a
        // different order.
        return position;
    }
}
