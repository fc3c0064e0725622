/*
 * Pads RecyclerView items at the start and along the run of a list, using startPadding and
 * endPadding from the constructor. The layout type comes from the constructor. When it is
 * NOT_SPECIFIC, it is detected from the layout manager on first use and kept once a direction is
 * found. getItemOffsets passes the item's adapter position and the total count to setOffsets,
 * which fills outRect.
 */
package com.melsarix.social.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final static int LAYOUT_TYPE_NOT_SPECIFIC = -1;
    private final static int LAYOUT_TYPE_HORIZONTAL = 0;
    private final static int LAYOUT_TYPE_VERTICAL = 1;

    /**
     * The offset used for every vertical item and for the compact horizontal case.
     */
    private final static int margin = 0;
    private final int startPadding;
    private final int endPadding;

    private boolean compact = false;
    private int layoutType;

    /**
     * lastType must be one of the constant values: -1 to detect, 0 for horizontal, 1 for vertical.
     * Any other value matches no case and leaves outRect untouched.
     */
    public PaddingItemDecoration(int startPadding, int endPadding, int lastType) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.layoutType = lastType;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int adapterPosition = parent.getChildViewHolder(view).getAdapterPosition();
        final int itemCount = state.getItemCount();
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        setOffsets(outRect, layoutManager, adapterPosition, itemCount);
    }


    private void setOffsets(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        if (layoutType == LAYOUT_TYPE_NOT_SPECIFIC) {
            layoutType = detectLayoutType(layoutManager);
        }
        switch (layoutType) {
            // Both branches set margin on the sides and top, and margin below the last item only.
            case LAYOUT_TYPE_VERTICAL: {
                if (compact) {
                    outRect.left = margin;
                    outRect.right = margin;
                    outRect.top = margin;
                    outRect.bottom = position == itemCount - 1 ? margin : 0;
                } else {
                    outRect.left = margin;
                    outRect.right = margin;
                    outRect.top = margin;
                    outRect.bottom = position == itemCount - 1 ? margin : 0;
                }
                break;
            }
            // Non-compact horizontal: startPadding before the first item only, and endPadding
            // after every item. For example, start 16 and end 8 with 3 items give 16 before item 0
            // and 8 after each item.
            case LAYOUT_TYPE_HORIZONTAL: {
                if (compact) {
                    outRect.left = margin;
                    outRect.right = margin;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    outRect.left = position == 0 ? startPadding : 0;
                    outRect.right = endPadding;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        }
    }


    /**
     * Horizontal scrolling is checked before vertical. A manager that scrolls neither way yields
     * NOT_SPECIFIC, which matches no case, so detection runs again on the next call.
     */
    private int detectLayoutType(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            return LAYOUT_TYPE_HORIZONTAL;
        }
        if (layoutManager.canScrollVertically()) {
            return LAYOUT_TYPE_VERTICAL;
        }
        return LAYOUT_TYPE_NOT_SPECIFIC;
    }
}
