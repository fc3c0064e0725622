/*
 * Sets RecyclerView item spacing from one spacing value and a numeric layout type that chooses
 * which sides of each item get it. getItemOffsets passes the adapter position and the state's item
 * count into applyOffsets, whose switch fills the rect. With the one-argument constructor the type
 * is -1. The first call replaces it with 2 for a GridLayoutManager, 0 for other horizontal
 * scrollers, or 1 otherwise, and that result is kept for every later item.
 */
package com.melsarix.social.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item spacing whose offsets depend on the chosen layout type.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    /**
     * Not final, because -1 is overwritten by detection on the first applyOffsets call.
     */
    private int layoutType;

    public GridSpaceDecoration(int spacing) {
        // -1 asks applyOffsets to detect the type from the layout manager.
        this(spacing, -1);
    }

    public GridSpaceDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
                rect.left = spacing;
                // Every item gets left spacing and only the last also gets right spacing, so n
                // items have n+1 equal gaps.
                rect.right = (position == itemCount - 1) ? spacing : 0;
                rect.top = rect.bottom = spacing;
                break;
            case 1: // default vertical
                rect.left = spacing;
                rect.right = spacing;
                rect.top = spacing;
                rect.bottom = (position == itemCount - 1) ? spacing : 0;
                break;
            case 4://水平间距不等
                // The first item gets left spacing and every item gets right spacing. With spacing
                // 10 and three items, the edge and middle gaps all read 10.
                rect.left = (position == 0) ? spacing : 0;
                rect.right =  spacing;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case 7://水平间距不等，左右两边边框显示
                rect.left = (position == 0) ? spacing : 0;
                // Only the outer edges get spacing, the first item's left and the last item's
                // right, so items touch each other. A single item gets both sides.
                rect.right = (position == itemCount - 1) ? spacing : 0;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case 10://每项左边间距,最后一项右边也有间距
                rect.left = spacing;
                rect.right = (position == itemCount - 1) ? spacing : 0;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case 5://只有左边间距
                rect.left = spacing;
                rect.right = 0;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case 6://只有右边间距
                rect.left = 0;
                rect.right = spacing;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case 12://水平间距不等
                // The outer edges get nothing, and each inner gap gets spacing from both
                // neighbours. Spacing 6 gives 12 between items and 0 at both ends.
                rect.left = (position == 0) ? 0 : spacing;
                rect.right = (position == itemCount - 1) ? 0 : spacing;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case 8: // grid vertical
                // The grid cases set nothing when the manager is not a GridLayoutManager, leaving
                // the rect as the RecyclerView passed it in.
                if (layoutManager instanceof GridLayoutManager) {
                    int mColumnCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int rows = itemCount / mColumnCount;
                    rect.left = 0;
                    rect.top = spacing;
                    rect.right = spacing;
                    rect.bottom = 0;
                }
                break;

            case 9: // grid vertical  占满
                if (layoutManager instanceof GridLayoutManager) {
                    int mColumnCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    // The column is taken as position % span count, which matches the real column
                    // only when each item spans one cell. Only the first column gets left spacing
                    // and every item gets right spacing; with span 4, positions 0, 4 and 8 get
                    // left spacing.
                    rect.left = (position % mColumnCount == 0)?spacing:0;
                    rect.top = spacing;
                    rect.right = spacing;
                    rect.bottom = 0;
                }
                break;
            case 2: // grid, default for GridLayoutManager
                if (layoutManager instanceof GridLayoutManager) {
                    int mSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int columns = itemCount / mSpanCount;
                    rect.left = 0;
                    rect.top = spacing;
                    // The last column (position % span == span - 1) gets no right spacing, so the
                    // grid ends flush. With span 3, positions 2, 5 and 8 have right 0.
                    rect.right = (position % mSpanCount == mSpanCount - 1) ? 0 : spacing;
                    rect.bottom = 0;
                }
                break;
            case 3: // grid, no top spacing when there is less than one full row
                if (layoutManager instanceof GridLayoutManager) {
                    int mSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int columns = itemCount / mSpanCount;
                    rect.left = 0;
                    rect.right = (position % mSpanCount == mSpanCount - 1) ? 0 : spacing;
                    // columns holds itemCount divided by the span count, the number of full rows.
                    // With span 4 and 3 items it is 0, so no item gets top spacing. With 5 items
                    // every item gets it.
                    if (columns > 0) {
                        rect.top = spacing;
                    } else {
                        rect.top = 0;
                    }
                    rect.bottom = 0;
                }
                break;
            case 11: // top spacing, last item also bottom spacing
                rect.left = 0;
                rect.right =  0;
                rect.top = spacing;
                // Every item gets top spacing, and the last item also gets bottom spacing.
                rect.bottom = position == itemCount-1?spacing:0;
                break;
            default:
                break;
        }
    }

    private int detectLayoutType(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is checked before scroll direction, since it also scrolls one way and
        // would otherwise become 0 or 1. A manager that scrolls neither way becomes 1.
        if (layoutManager instanceof GridLayoutManager) {
            return 2;
        }
        if (layoutManager.canScrollHorizontally()) {
            return 0;
        }
        return 1;
    }

}
