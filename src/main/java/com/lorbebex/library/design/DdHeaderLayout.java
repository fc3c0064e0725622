/*
 * A vertical header for a CoordinatorLayout that collapses upwards as the content below it is
 * scrolled, or as the header itself is dragged, until only its minimum height is left. Its
 * Behavior keeps the offset between -getTotalScrollRange() and 0 and tells every
 * OffsetChangedListener (such as a DdCollapsingBarLayout inside it) about each change.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@CoordinatorLayout.DefaultBehavior(DdHeaderLayout.Behavior.class)
public class DdHeaderLayout extends LinearLayout {

    public interface OffsetChangedListener {
        void onOffsetChanged(DdHeaderLayout layout, int verticalOffset);
    }

    private final List<OffsetChangedListener> listeners = new ArrayList<OffsetChangedListener>();

    public DdHeaderLayout(Context context) {
        this(context, null);
    }

    public DdHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOffsetChangedListener(OffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOffsetChangedListener(OffsetChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * How far the header can move up: down to the first child with a minimum height, which stays
     * that tall; all of it when no child has one.
     */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int minHeight = ViewCompat.getMinimumHeight(child);
            if (minHeight > 0) {
                return range + lp.topMargin + child.getHeight() - minHeight;
            }
            range += lp.topMargin + child.getHeight() + lp.bottomMargin;
        }
        return range;
    }

    void dispatchOffsetUpdates(int offset) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onOffsetChanged(this, offset);
        }
    }

    public static class Behavior extends DdHeaderBehavior<DdHeaderLayout> {
        private DdHeaderLayout header;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, DdHeaderLayout child, int layoutDirection) {
            boolean handled = super.onLayoutChild(parent, child, layoutDirection);
            header = child;
            int offset = MathUtils.constrain(getTopAndBottomOffset(), -child.getTotalScrollRange(), 0);
            super.setTopAndBottomOffset(offset);
            child.dispatchOffsetUpdates(offset);
            return handled;
        }

        @Override
        public boolean setTopAndBottomOffset(int offset) {
            boolean changed = super.setTopAndBottomOffset(offset);
            if (changed && header != null) {
                header.dispatchOffsetUpdates(offset);
            }
            return changed;
        }

        @Override
        boolean canDragView(DdHeaderLayout view) {
            return view.getTotalScrollRange() > 0;
        }

        @Override
        boolean isHeaderExpanded(DdHeaderLayout child) {
            return getTopAndBottomOffset() == 0;
        }

        @Override
        int getMaxDragOffset(DdHeaderLayout view) {
            return 0;
        }

        @Override
        int getMinDragOffset(DdHeaderLayout view) {
            return view.getTotalScrollRange();
        }

        @Override
        int getMinFlingOffset(DdHeaderLayout view) {
            return -view.getTotalScrollRange();
        }

        @Override
        int getFlingMaxOffset(DdHeaderLayout view) {
            return view.getTotalScrollRange();
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, DdHeaderLayout child, View directTargetChild,
                                           View target, int axes, int type) {
            boolean start = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && child.getTotalScrollRange() > 0;
            if (start) {
                cancelAnimations(child);
            }
            return start;
        }

        /**
         * Scrolling the content up first collapses the header.
         */
        @Override
        public void onNestedPreScroll(CoordinatorLayout parent, DdHeaderLayout child, View target, int dx, int dy,
                                      int[] consumed, int type) {
            if (dy > 0) {
                consumed[1] = scrollRelative(parent, child, dy, -child.getTotalScrollRange(), 0);
            }
        }

        /**
         * Scrolling down past the top of the content expands the header.
         */
        @Override
        public void onNestedScroll(CoordinatorLayout parent, DdHeaderLayout child, View target, int dxConsumed,
                                   int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if (dyUnconsumed < 0) {
                scrollRelative(parent, child, dyUnconsumed, -child.getTotalScrollRange(), 0);
            }
        }
    }
}
