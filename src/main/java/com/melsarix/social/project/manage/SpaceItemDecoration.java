/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package com.melsarix.social.project.manage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // The offsets are applied per item, so adjacent items are separated by twice the spacing.
        // For example, with spacing 8 there are 16 pixels between items and 8 at the list's edges.
        outRect.bottom = spacing;
        outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;

    }
}
