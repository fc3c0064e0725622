/*
 * Draws a thin divider beside or below each visible RecyclerView child, using either the theme's
 * list divider or a drawable given by resource id. The constructor fixes the orientation and the
 * drawable. onDrawOver then runs after the children are drawn and calls drawVertical or
 * drawHorizontal depending on that orientation. Item offsets are left at the default, so the
 * divider is painted over or next to item content rather than into reserved space.
 */
package com.melsarix.social.bean.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.util.DisplayUtils;

/**
 * 自定义分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-entry attribute list; index 0 of the styled array read in the constructor is the
     * theme's list divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    /**
     * Holds LinearLayoutManager.VERTICAL or HORIZONTAL; the constructor rejects any other value.
     */
    private int orientation;
    /**
     * Divider thickness in pixels: 1dp, unless the three-argument constructor finds a positive
     * intrinsic height.
     */
    private int dividerSize= DisplayUtils.dp2px(1);
    private Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // Reads the divider from the context's theme; the array is recycled right after, so it
        // must not be touched later.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }


    /**
     * The drawable's intrinsic height replaces the 1dp default size. A drawable with no intrinsic
     * height keeps the 1dp default size.
     */
    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawableId);
        if (divider.getIntrinsicHeight() > 0) {
            dividerSize = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets stay as the superclass sets them, so no room is added around items for the
        // divider.
        super.getItemOffsets(outRect, view, parent, state);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c ,RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // VERTICAL draws a strip to the right of each child; HORIZONTAL draws a strip along its
        // bottom edge.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int bottom = child.getBottom() + params.bottomMargin;
            if (divider != null) {
                // The strip lies inside the child, covering its bottom dividerSize pixels across
                // the child's full width.
                divider.setBounds(child.getLeft(), child.getBottom() - dividerSize, child.getRight(), child.getBottom());
                divider.draw(c);
            }
            if(paint!= null){
                c.drawRect(child.getLeft(), child.getBottom() - dividerSize, child.getRight(), child.getBottom(),paint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child whose right edge is at 200, with rightMargin 8 and dividerSize 2,
            // gets a strip from x 208 to 210.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                // The strip is inset 30 pixels from the child's top and bottom, so a child
                // spanning y 100 to 300 gets a strip from 130 to 270.
                divider.setBounds(left, child.getTop()+30,  right,child.getBottom()-30);
                divider.draw(c);
            }
            if(paint!= null){
                c.drawRect(left,child.getTop()+30, right,child.getBottom()-30  ,paint);
            }

        }
    }
}
