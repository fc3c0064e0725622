/*
 * Arranges child views left to right and wraps them into rows, starting a new row when the next
 * child, margins included, would pass the width inside the horizontal padding. onMeasure uses that
 * rule to find the widest row and the sum of row heights, then adds padding unless a spec is
 * EXACTLY. onLayout splits the rows again from the final width, stores them in childRows and
 * rowHeights, and places each row below the previous one. Children must carry MarginLayoutParams,
 * which generateLayoutParams supplies for views inflated from XML.
 */
package com.melsarix.social.ui.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 支持自由排布子控件的ViewGroup
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every onLayout pass; rowHeights is parallel to it, so index i holds the height of
     * the row childRows.get(i).
     */
    private List<List<View>> childRows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED spec this size may be 0, and then the wrap test is true for every
        // child, so each child gets its own row.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //最后得到的直接值
        int maxWidth = 0;
        int maxHeight = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        //循环处理子控件
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Margins are not taken from the space offered to the child here; they are only added
            // to its footprint in the next two lines.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;


            // Example: inner width 300 and children 120 and 200 wide with margins. The first fits
            // (0+120 ≤ 300), the second gives 320 > 300, so the finished row is added to the
            // totals and a new row starts at width 200.
            if (rowWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {

                maxWidth = Math.max(maxWidth, rowWidth);
                maxHeight += rowHeight;
                // 新起一行
                rowWidth = childWidth;
                rowHeight = childHeight;

            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }

            // A row is only added to the totals when a later child wraps, so the last child must
            // close the open row here; with no children both totals stay 0.
            if (i == (count - 1)) {

                maxWidth = Math.max(rowWidth, maxWidth);
                maxHeight += rowHeight;
            }

        }

        // AT_MOST and UNSPECIFIED both report content size plus padding; only EXACTLY takes the
        // offered size as it is.
        maxWidth = (widthMode == MeasureSpec.EXACTLY) ? width : (maxWidth + getPaddingLeft() + getPaddingRight());
        maxHeight = (heightMode == MeasureSpec.EXACTLY) ? height : (maxHeight + getPaddingTop() + getPaddingBottom());

        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so rows from the previous pass must be dropped before the
        // split.
        childRows.clear();
        rowHeights.clear();

        int rowWidth = 0;
        int rowHeight = 0;
        List<View> childList = new ArrayList<>();
        // The wrap limit comes from the laid-out width, so rows match onMeasure only when that
        // width equals the measured spec size.
        int parentWidth = getWidth();
        //分行
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (rowWidth + childWidth + layoutParams.leftMargin + layoutParams.rightMargin > parentWidth - getPaddingLeft() - getPaddingRight()) {
                //保存行高和行内容
                rowHeights.add(rowHeight);
                childRows.add(childList);
                //重置行内容
                rowWidth = 0;
                rowHeight = childHeight + layoutParams.topMargin + layoutParams.bottomMargin;
                childList = new ArrayList<>();
            }

            rowWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            rowHeight = Math.max(rowHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);

            childList.add(child);

        }
        //保存行高
        rowHeights.add(rowHeight);
        // The open row is always appended, so with no children childRows holds one empty row of
        // height 0; if the first child alone overflows, an empty row of height 0 comes before it.
        childRows.add(childList);

        //顺序排列
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowFlag = childRows.size();
        for (int i = 0; i < rowFlag; i++) {
            List<View> rowList = childRows.get(i);
            int rHeight = rowHeights.get(i);
            for (int j = 0; j < rowList.size(); j++) {
                View child = rowList.get(j);
                // GONE children are skipped here but still counted when the rows were split above.
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                int cLeft = left + layoutParams.leftMargin;
                int cTop = top + layoutParams.topMargin;
                child.layout(cLeft, cTop, cLeft + child.getMeasuredWidth(), cTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            left = getPaddingLeft();
            // The next row starts below this one by its tallest child height, margins included.
            top += rHeight;
        }

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML-inflated children MarginLayoutParams, so the MarginLayoutParams casts in
        // measure and layout succeed for them.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
