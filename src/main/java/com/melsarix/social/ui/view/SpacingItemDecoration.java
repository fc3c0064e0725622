/*
 * Adds gaps around RecyclerView items from one spacing value, using one of several patterns
 * selected by a mode constant passed to the constructor. getItemOffsets gathers the item's adapter
 * position, the total item count and the layout manager. setOffsets then writes all four sides of
 * outRect for the chosen mode. When no mode is given, the first call detects one from the layout
 * manager and keeps it for every later call.
 */
package com.melsarix.social.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * NOT_SPECIFIC asks for detection, and each other value selects one case in setOffsets. The
     * constants are private, so callers pass the raw ints.
     */
    private final static int LAYOUT_TYPE_NOT_SPECIFIC = -1;
    private final static int LAYOUT_TYPE_HORIZONTAL = 0;
    private final static int LAYOUT_TYPE_VERTICAL = 1;
    private final static int LAYOUT_TYPE_GRID_BG_SPECIFIC = 2;
    private final static int LAYOUT_TYPE_GRID_BG_UNSPECIFIC = 3;
    private final static int LAYOUT_TYPE_HORIZONTAL_END_ONLY = 4;
    private final static int LAYOUT_TYPE_HORIZONTAL_FROM_BEGIN = 5;
    private final static int LAYOUT_TYPE_HORIZONTAL_FROM_END = 6;
    private final static int LAYOUT_TYPE_HORIZONTAL_ENDS_ONLY = 7;
    private final static int LAYOUT_TYPE_GRID_VERTICAL_ONLY = 8;
    private final static int LAYOUT_TYPE_GRID_HORIZONTAL_ONLY = 9;
    private final static int LAYOUT_TYPE_VERTICAL_END_ONLY = 10;
    private final static int LAYOUT_TYPE_VERTICAL_FROM_BEGIN = 11;
    private final static int LAYOUT_TYPE_VERTICAL_ENDS_ONLY = 12;


    private final int spacing;
    /**
     * Not final because detection replaces NOT_SPECIFIC on first use. A later change of layout
     * manager is not detected again.
     */
    private int mode;

    public SpacingItemDecoration(int spacing) {
        this(spacing, LAYOUT_TYPE_NOT_SPECIFIC);
    }

    public SpacingItemDecoration(int spacing, int laytout) {
        this.spacing = spacing;
        this.mode = laytout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter position and the state's item count are what identify the first and last
        // items below.
        final int adapterPosition = parent.getChildViewHolder(view).getAdapterPosition();
        final int itemCount = state.getItemCount();
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        setOffsets(outRect, layoutManager, adapterPosition, itemCount);
    }

    private void setOffsets(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        if (mode == LAYOUT_TYPE_NOT_SPECIFIC) {
            mode = detectLayoutType(layoutManager);
        }
        // A mode value with no case leaves outRect as it was passed in.
        switch (mode) {
            // Vertical list: every item gets left, right and top spacing, and only the last item
            // gets bottom spacing, so adjacent items are one spacing apart. For example, spacing 8
            // with 3 items puts 8 above each item and 8 below the third.
            case LAYOUT_TYPE_VERTICAL: {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            }
            // Horizontal list: every item gets spacing on top, bottom and left, and only the last
            // item gets spacing on the right.
            case LAYOUT_TYPE_HORIZONTAL: {
                outRect.left = spacing;
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            }
            // Every column except the last gets right spacing, and every item gets top spacing.
            // For example, with 3 spans, position 5 gives 5 % 3 = 2, the last column, so right is
            // 0.
            case LAYOUT_TYPE_GRID_BG_SPECIFIC: {
                if (layoutManager instanceof GridLayoutManager) {
                    final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int countPerSpan = itemCount / spanCount;
                    outRect.left = 0;
                    outRect.right = position % spanCount == (spanCount - 1) ? 0 : spacing;
                    outRect.top = spacing;
                    outRect.bottom = 0;
                }
                break;
            }
            // Same as above, but top spacing is applied only when itemCount is at least spanCount.
            // For example, 2 items in a 3-span grid give 2 / 3 = 0, so a single partly filled row
            // gets no top gap.
            case LAYOUT_TYPE_GRID_BG_UNSPECIFIC: {
                if (layoutManager instanceof GridLayoutManager) {
                    final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int countPerSpan = itemCount / spanCount;
                    outRect.left = 0;
                    outRect.right = position % spanCount == (spanCount - 1) ? 0 : spacing;
                    if (countPerSpan > 0)
                        outRect.top = spacing;
                    else
                        outRect.top = 0;
                    outRect.bottom = 0;
                }
                break;
            }
            // Spacing follows every item, with extra spacing before the first item only.
            case LAYOUT_TYPE_HORIZONTAL_END_ONLY: {
                outRect.left = position == 0 ? spacing : 0;
                outRect.right = spacing;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            }
            // Spacing before every item on the left only, with no vertical spacing.
            case LAYOUT_TYPE_HORIZONTAL_FROM_BEGIN: {
                outRect.left = spacing;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            }
            // Spacing after every item on the right only, with no vertical spacing.
            case LAYOUT_TYPE_HORIZONTAL_FROM_END: {
                outRect.left = 0;
                outRect.right = spacing;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            }
            // Spacing only at the outer ends: left of the first item and right of the last item.
            case LAYOUT_TYPE_HORIZONTAL_ENDS_ONLY: {
                outRect.left = position == 0 ? spacing : 0;
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            }
            // Right and top spacing for every item, whatever its column.
            case LAYOUT_TYPE_GRID_VERTICAL_ONLY: {
                if (layoutManager instanceof GridLayoutManager) {
                    final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int countPerSpan = itemCount / spanCount;
                    outRect.left = 0;
                    outRect.right = spacing;
                    outRect.top = spacing;
                    outRect.bottom = 0;
                }
                break;
            }
            // The first column also gets left spacing, so each row has equal gaps at both edges
            // and between cells. For example, position 3 with 3 spans gives 3 % 3 = 0, so it gets
            // left spacing.
            case LAYOUT_TYPE_GRID_HORIZONTAL_ONLY: {
                if (layoutManager instanceof GridLayoutManager) {
                    final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    outRect.left = position % spanCount == 0 ? spacing : 0;
                    outRect.right = spacing;
                    outRect.top = spacing;
                    outRect.bottom = 0;
                }
                break;
            }
            // Sets left spacing on every item and right spacing on the last item only, leaving top
            // and bottom at 0.
            case LAYOUT_TYPE_VERTICAL_END_ONLY: {
                outRect.left = spacing;
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            }
            // Top spacing on every item, bottom spacing on the last item only, and no side
            // spacing.
            case LAYOUT_TYPE_VERTICAL_FROM_BEGIN: {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            }
            // Left spacing on every item except the first, and right spacing on every item except
            // the last, so inner gaps are twice the spacing. For example, 3 items give (0,s),
            // (s,s) and (s,0).
            case LAYOUT_TYPE_VERTICAL_ENDS_ONLY: {
                outRect.left = position == 0 ? 0 : spacing;
                outRect.right = position == itemCount - 1 ? 0 : spacing;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            }
        }
    }

    /**
     * GridLayoutManager is tested first because it also reports a scroll direction. Horizontal
     * scrolling maps to HORIZONTAL, and anything else, including a manager that does not scroll,
     * maps to VERTICAL.
     */
    private int detectLayoutType(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return LAYOUT_TYPE_GRID_BG_SPECIFIC;
        }
        if (layoutManager.canScrollHorizontally()) {
            return LAYOUT_TYPE_HORIZONTAL;
        }
        return LAYOUT_TYPE_VERTICAL;
    }
}
