/*
 * Sizes the RecyclerView by measuring every adapter item during onMeasure. onMeasure walks the
 * positions in order. For each one, measureChild fetches the view from the Recycler, writes its
 * size plus margins into the shared childMeasuredSize array and recycles it. The summed height, or
 * the first item's height for horizontal lists, becomes the measured height.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SyLinearLayoutManager extends LinearLayoutManager {

    private final int[] scratchSize = new int[2];

    private int defaultSize = 100;
    /**
     * Refilled by each measureChild call: index 0 holds width plus horizontal margins, index 1
     * holds height plus vertical margins.
     */
    private int[] childMeasuredSize = new int[2];

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int modeWidth = View.MeasureSpec.getMode(widthSpec);
        final int modeHeight = View.MeasureSpec.getMode(heightSpec);
        final int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        final int sizeHeight = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // Every item is bound and measured, not just the visible ones, so cost grows with
        // getItemCount.
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i,
                        View.MeasureSpec.UNSPECIFIED), childMeasuredSize);

            } catch (IndexOutOfBoundsException ex) {
                // After a failure, childMeasuredSize still holds the previous item's values, and
                // those are added again below.
                ex.printStackTrace();
            }

            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                width += childMeasuredSize[0];
                if (i == 0) {
                    height = childMeasuredSize[1];
                }
            } else {
                // Example: a vertical list of items 40, 50 and 60 px tall including margins ends
                // with height 150.
                height += childMeasuredSize[1];
                if (i == 0) {
                    width = childMeasuredSize[0];
                }
            }
        }

        // Only EXACTLY overrides the sum; AT_MOST and UNSPECIFIED keep the summed height.
        switch (modeHeight) {
            case View.MeasureSpec.EXACTLY:
                height = sizeHeight;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        setMeasuredDimension(widthSpec, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The child's height spec accounts for this manager's vertical padding and the child's
            // own layout height.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(widthSpec, childHeightSpec);

            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Returning the view to the pool lets the following layout pass reuse it.
            recycler.recycleView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
