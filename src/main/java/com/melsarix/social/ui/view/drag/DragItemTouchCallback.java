/*
 * Configures ItemTouchHelper for a RecyclerView that allows dragging but never swiping. Grid and
 * staggered-grid layouts can drag in all four directions; other layouts drag only up and down.
 * Long-press dragging is off, so a drag starts only when code calls startDrag on the helper. A
 * move between different view types is refused; otherwise it is handed to an adapter that
 * implements ItemMoveListener. Holders that implement DragViewHolder are told when they are picked
 * up and when they are released.
 */
package com.melsarix.social.ui.view.drag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper.Callback 的实现类
 * ItemTouchHelper是辅助RecyclerView实现ItemView的拖拽和滑动的工具类。
 */

public class DragItemTouchCallback extends ItemTouchHelper.Callback {

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the dragged item settles, so the holder can react to the end of the drag
        // before the default cleanup resets the view.
        if (viewHolder instanceof DragViewHolder) {
            ((DragViewHolder) viewHolder).onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // 如果LayoutManager是GridLayoutManager或
        // StaggeredGridLayoutManager则使用GridLayoutManager下的拖动Flag
        int dragFlags;
        final int swipeFlags = 0; // 0 不支持左右滑动 ItemView

        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            // 同时支持向上下左右拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            // 同时支持向上下拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe flags are also zero, so onSwiped is never reached.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag begins only through an explicit startDrag call.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // 不同Type的ItemView不能拖动
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            // The adapter's boolean goes straight back to ItemTouchHelper: true means the move
            // took place, false leaves the item where it was.
            return ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // An adapter without ItemMoveListener has every same-type move reported as accepted.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 左右滑动不处理
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states reach onItemSelected. For the idle state ItemTouchHelper passes a
        // null holder, and clearView handles the end of the drag instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragViewHolder) {
                ((DragViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
