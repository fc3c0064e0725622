/*
 * Shows a list of CollectItem rows under one fixed header row in a RecyclerView. Every position
 * uses the same item layout, and the holder switches between its header and body sections:
 * position 0 shows the header and position n shows items[n-1]. setItems replaces the list by
 * copying it and redraws everything. The stored listener is attached to each body row as it is
 * bound.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;

import java.util.ArrayList;
import java.util.List;

class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.CollectListViewHolder> {
    /**
     * The adapter's own list, refilled by setItems, so later changes to the caller's list are not
     * seen.
     */
    private final List<CollectItem> items = new ArrayList<>();
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // one extra row for the header
    @Override
    public int getItemCount() {
        return 1 + items.size();
    }

    public void setItems(List<CollectItem> items) {
        this.items.clear();
        // An empty list still yields one row, the header.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public CollectListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(
                parent.getContext(), R.layout.activity_personal_info_collect_list_item, null);
        return new CollectListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CollectListViewHolder holder, int position) {
        if (position == 0) {
            holder.bind(null, null);
        } else {
            // Shift by one to skip the header, e.g. position 3 binds items[2]. The bound check
            // skips any position past the list and leaves that holder as it was.
            int index = position - 1;
            if (index < items.size()) {
                CollectItem item = items.get(index);
                holder.bind(item, listener);
            }
        }
    }


    static class CollectListViewHolder extends RecyclerView.ViewHolder {

        private View headerView;
        private View bodyView;
        private TextView typeNameView;
        private TextView contentView;
        private View lineTypeView;
        private View containerView;

        public CollectListViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.llHeader);
            bodyView = itemView.findViewById(R.id.llBody);
            typeNameView = itemView.findViewById(R.id.tvTypeName);
            contentView = itemView.findViewById(R.id.tvContent);
            lineTypeView = itemView.findViewById(R.id.vLineType);
            containerView = itemView.findViewById(R.id.rlContainer);
        }

        // a null item shows the header row
        public void bind(CollectItem item, ItemClickListener listener) {
            if (item == null) {
                // Both sections live in one layout, so every bind sets both visibilities; a
                // recycled holder would otherwise keep its last state.
                bodyView.setVisibility(View.GONE);
                headerView.setVisibility(View.VISIBLE);
                return;
            } else {
                bodyView.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.GONE);
            }
            // An empty type name hides both the label and its divider line.
            if (TextUtils.isEmpty(item.typeName)) {
                typeNameView.setVisibility(View.GONE);
                lineTypeView.setVisibility(View.GONE);
            } else {
                typeNameView.setVisibility(View.VISIBLE);
                lineTypeView.setVisibility(View.VISIBLE);
                typeNameView.setText(item.typeName);
            }
            contentView.setText(item.content);

            // Clearing on null matters because a recycled holder may still carry the previous
            // item's listener.
            if (listener == null) {
                containerView.setOnClickListener(null);
            } else {
                // The lambda captures this item, so a tap reports the item the row was last bound
                // to.
                containerView.setOnClickListener(v -> listener.onItemClick(item));
            }
        }
    }
}
