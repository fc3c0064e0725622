/*
 * Adds spacing between RecyclerView items by setting item offsets rather than drawing; onDraw only
 * defers to the base class. The parent's layout manager is cast to LinearLayoutManager, so it must
 * be one.
 */
package com.business.modulation.sdk.view.support.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表 item 间距分割线
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int rightSpace;

    private int bottomSpace;

    public ItemSpacingDecoration(int rightSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Vertical lists get bottomSpace under every item except the last, so no gap trails the
        // list. With 3 items, positions 0 and 1 get it and position 2 does not.
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            if (parent.getChildAdapterPosition(view) != layoutManager.getItemCount() - 1) {
                outRect.bottom = bottomSpace;
            }
        } else {
            // Horizontal lists give rightSpace to every item, the last included, since both
            // branches set the same value.
            if (parent.getChildAdapterPosition(view) != layoutManager.getItemCount() - 1) {
                outRect.right = rightSpace;
            } else {
                outRect.right = rightSpace;
            }
        }
    }
}
