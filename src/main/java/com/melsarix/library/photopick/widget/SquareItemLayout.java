/*
 * Lays out its children in a square cell whose height always equals its measured width. onMeasure
 * first records the default size from the incoming specs, then reads back that width and measures
 * the RelativeLayout again with EXACTLY specs of width by width. A cell 300 pixels wide therefore
 * comes out 300 by 300, whatever height its parent offered.
 */
package com.melsarix.library.photopick.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout extends RelativeLayout {


    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = childWidthSize;
        int widthMeasureSpec_10_item_column = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        int heightMeasureSpec_10_item_column = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec_10_item_column, heightMeasureSpec_10_item_column);

    }
}
