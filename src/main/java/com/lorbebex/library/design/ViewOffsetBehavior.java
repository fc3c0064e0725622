/*
 * A CoordinatorLayout behavior that lays its view out as usual and then moves it by a vertical
 * offset through a ViewOffsetHelper. An offset set before the first layout is applied at that
 * layout.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper viewOffsetHelper;
    private int pendingTopAndBottomOffset;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        viewOffsetHelper.onViewLayout();
        if (pendingTopAndBottomOffset != 0) {
            viewOffsetHelper.setTopAndBottomOffset(pendingTopAndBottomOffset);
            pendingTopAndBottomOffset = 0;
        }
        return true;
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.setTopAndBottomOffset(offset);
        }
        pendingTopAndBottomOffset = offset;
        return false;
    }

    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.getTopAndBottomOffset() : 0;
    }
}
