/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Grid layouts may drag in four
 * directions and other layouts only vertically, and swiping is off. A move is refused across view
 * types and otherwise handed to an adapter that implements ItemMoveListener. Holders that
 * implement DraggableHolder are told when a drag starts and when their view is cleared.
 */
package com.melsarix.social.ui.view.drag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class DragItemCallback extends ItemTouchHelper.Callback {
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //这个设置允许拖拽的方向
        final int dragFlags;
        // GridLayoutManager and StaggeredGridLayoutManager place items in columns, so horizontal
        // moves make sense there; a linear list gets only UP and DOWN.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager ||
                manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                    ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Zero swipe flags means no swipe direction is ever reported, so onSwiped can stay empty.
        final int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder,
                          RecyclerView.ViewHolder targetHolder) {
        // Items of different view types are never swapped; returning false keeps both in place.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }

        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            return ((ItemMoveListener) recyclerView.getAdapter())
                    .onItemMove(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        }

        // Without an ItemMoveListener adapter the move is reported as accepted but no data is
        // reordered.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ACTION_STATE_IDLE is passed when a drag ends, so onSelected fires only on drag start;
        // the end is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE &&
                viewHolder instanceof DraggableHolder) {
            DraggableHolder holder = (DraggableHolder) viewHolder;
            holder.onSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof DraggableHolder) {
            DraggableHolder holder = (DraggableHolder) viewHolder;
            holder.onClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press never starts a drag, so callers must start one themselves, for example with
        // ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
