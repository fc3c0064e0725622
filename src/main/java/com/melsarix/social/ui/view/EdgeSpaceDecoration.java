/*
 * Sets horizontal or vertical edge offsets for RecyclerView items. getItemOffsets reads each
 * item's adapter position and the item count, then applyOffsets picks a branch by layoutType. A
 * layoutType of -1 is resolved from the layout manager's scroll direction on first use and cached
 * in the field, so later items skip detection.
 */
package com.melsarix.social.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EdgeSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int rightMargin;
    /**
     * Not final, because a -1 value is overwritten by the detected type on first use.
     */
    private int layoutType;
    private final int margin =0;
    private boolean compactMode = false;

    public EdgeSpaceDecoration(int leftMargin, int rightMargin, int layoutType) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.layoutType = layoutType;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter position is compared with 0 or with itemCount - 1 to find the first and last
        // items.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        applyOffsets(outRect, parent.getLayoutManager(), position, itemCount);
    }

    private void applyOffsets(Rect rect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        if (layoutType == -1) {// detect layoutType from layoutManager
            layoutType = detectLayoutType(layoutManager);
        }
        switch (layoutType) {
            case 0: // default horizontal
                if (compactMode){
                  rect.right = rect.left = margin;
                    rect.top =  0;
                    rect.bottom = 0;
                }else {
                    // Only the first item gets leftMargin, and every item gets rightMargin. With
                    // left 16 and right 8, item 0 gets 16/8 and item 3 gets 0/8, so each gap
                    // between items is 8.
                    rect.left = (position == 0) ? leftMargin : 0;
                    rect.right = rightMargin;
                    rect.top = 0;
                    rect.bottom = 0;
                }

                break;
            case 1: // default vertical

                if (compactMode) {
                    rect.left = margin;
                    rect.right = margin;
                    rect.top = margin;
                    // Only the last item gets a bottom offset, so items share one top gap each.
                    rect.bottom = (position == itemCount - 1) ? margin : 0;
                } else {
                    rect.left = margin;
                    rect.right = margin;
                    rect.top = margin;
                    rect.bottom = (position == itemCount - 1) ? margin : 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Horizontal scrolling is checked first, so a manager that scrolls both ways counts as
     * horizontal. One that scrolls neither way returns -1. That value matches no case and leaves
     * the rect as passed in, and detection runs again on the next call.
     */
    private int detectLayoutType(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            return 0;
        } else if (layoutManager.canScrollVertically()) {
            return 1;
        }
        return -1;
    }

}
