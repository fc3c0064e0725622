/*
 * Scrolls a RecyclerView so that a given adapter position ends up at the list's top. When the
 * target is below the visible range, it smooth-scrolls toward the target and saves the target.
 * Once the list goes idle, the listener calls scrollToPosition again, this time with the item on
 * screen, so it can be aligned to the top. setRecyclerView must be called first; it moves the
 * listener from any earlier view to the new one.
 */
package com.melsarix.social.util;

import android.support.v7.widget.RecyclerView;

public class RecyclerScroller {

    public RecyclerView recyclerView;

    /**
     * 是否正处于非idle状态
     */
    private boolean pendingScroll;

    /**
     * 将要跳转到的position
     */
    private int targetPosition;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //滑动停止后再次对齐到目标位置
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The flag is cleared before the retry, so the retry repeats only if it again
                // lands in the below-range branch.
                if(pendingScroll) {
                    pendingScroll = false;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null && adapter.getItemCount() > 0) {
                        int max = adapter.getItemCount();
                        // Positions must lie in 1 to count-1, the same range scrollToPosition
                        // accepts.
                        if (targetPosition > 0 && targetPosition < max) {
                            scrollToPosition(targetPosition);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }
    };

    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaching from the old view first stops the listener from firing for two lists. A null
        // argument removes the listener but keeps the previous view in the field.
        if(this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        if(recyclerView != null) {
            this.recyclerView = recyclerView;
            this.recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void scrollToPosition(int position) {
        if(this.recyclerView != null) {
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if(adapter != null && adapter.getItemCount() > 0) {
                int max = adapter.getItemCount();
                if(position > 0 && position < max) {
                    // first and last are the adapter positions of the first and last attached
                    // children, which can include partly visible ones.
                    int first = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    int last = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    // For a target above the visible range, smoothScrollToPosition brings it into
                    // view, with no follow-up pass.
                    if(position < first) {
                        this.recyclerView.smoothScrollToPosition(position);
                    } else if(position <= last) {
                        // For a target already on screen, the list scrolls by the child's top
                        // offset so the child reaches the top. For example, with first = 10,
                        // position 13 uses child index 3.
                        int top = position - first;
                        if(top >= 0 && top < recyclerView.getChildCount()) {
                            int y = recyclerView.getChildAt(top).getTop();
                            recyclerView.smoothScrollBy(0, y);
                        }
                    } else {
                        // The target is saved so the idle callback can align it to the top once
                        // this scroll ends.
                        this.recyclerView.smoothScrollToPosition(position);
                        pendingScroll = true;
                        targetPosition = position;
                    }
                }
            }
        }
    }

}
