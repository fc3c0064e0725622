package com.melsarix.social.ui.view;

import android.support.v7.widget.RecyclerView;

/**
 * Re-checks the empty state of its EmptyRecyclerView whenever the adapter's data changes.
 */
final class EmptyDataObserver extends RecyclerView.AdapterDataObserver {

    private final EmptyRecyclerView recyclerView;

    EmptyDataObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.updateEmptyState();
    }
}
