/*
 * Lets a header view in a CoordinatorLayout be dragged and then flung or smoothly scrolled, by
 * setting the top and bottom offset it inherits from ViewOffsetBehavior. onInterceptTouchEvent and
 * onTouchEvent share the pointer id, last Y, drag flag and velocity tracker: interception claims
 * the stream once movement passes the touch slop, and onTouchEvent turns each move into
 * scrollRelative and each release into a fling or smooth scroll chosen by dragMode. Both
 * animations use a ScrollerCompat plus a runnable that reposts itself every frame and writes the
 * scroller's current Y as the new offset. Subclasses supply whether dragging is allowed, the drag
 * ranges and the release hooks.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Base behavior that lets a header view be dragged, flung and smoothly scrolled by changing
 * its top and bottom offset.
 */
abstract class DdHeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    private int lastTouchY;
    /**
     * -1 means no pointer is being tracked; move events are ignored until a down event on a
     * draggable child sets it.
     */
    private int activePointerId = -1;

    /**
     * Read lazily from ViewConfiguration, since the constructor has no parent context.
     */
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;
    private boolean isBeingDragged;

    /**
     * Read on release in onTouchEvent. Values 0 to 3 pick fling or smooth scroll, and any other
     * value does neither.
     */
    private int dragMode = 0;

    private ScrollerCompat scroller;
    private Runnable scrollRunnable;

    /**
     * Flings have their own scroller and runnable, separate from smooth scrolls, so the two can be
     * cancelled independently.
     */
    private ScrollerCompat flingScroller;
    private Runnable flingRunnable;

    public DdHeaderBehavior() {
    }

    public DdHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Return true if we're already dragging so that we can handle the motion event in
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
                isBeingDragged = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Tracking starts only for draggable children hit by the touch, and any running
                // scroll or fling is stopped so the finger takes over.
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = MotionEventCompat.getPointerId(ev, 0);
                    ensureVelocityTracker();
                    cancelAnimations(child);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = this.activePointerId;
                if (activePointerId == -1) {
                    // If we don't have a valid id, the touch down wasn't on a child.
                    break;
                }

                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) MotionEventCompat.getY(ev, pointerIndex);
                final int yDiff = Math.abs(y - lastTouchY);
                // lastTouchY moves to the current position, so the slop distance is not later
                // applied as a jump.
                if (yDiff > touchSlop) {
                    isBeingDragged = true;
                    lastTouchY = y;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isBeingDragged = false;
                activePointerId = -1;
                // The tracker is returned to its pool at the end of each gesture and obtained
                // again on the next down event.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        // Every intercepted event goes to the tracker while one exists, so the release velocity
        // includes movement seen before the drag was claimed.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Returning true makes CoordinatorLayout send the rest of the gesture to onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Returning false here means this gesture's later events don't arrive.
                if (!parent.isPointInChildBounds(child, x, y) || !canDragView(child)) {
                    return false;
                }

                lastTouchY = y;
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                ensureVelocityTracker();
                break;
            }

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // 1000 makes the velocity pixels per second; it is read for the pointer
                    // tracked since the down event.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = VelocityTrackerCompat.getYVelocity(velocityTracker,
                            activePointerId);

                    // When the hook returns false, the header is flung between -getFlingMaxOffset
                    // and 0 whatever the drag mode.
                    if (!shouldFlingOnRelease(child)) {
                        fling(parent, child, -getFlingMaxOffset(child), 0, yvel);
                    } else {
                        boolean smoothScroll;

                        // The drag mode decides between a fling and a smooth scroll
                        final int dragMode = this.dragMode;
                        // Mode 0 always flings within -getMinDragOffset to 0; mode 1 flings unless
                        // canFlingFromTop is true, then smooth scrolls; mode 2 always smooth
                        // scrolls; mode 3 smooth scrolls only while the header is not expanded.
                        switch (dragMode) {
                            case 0:
                                fling(parent, child, -getMinDragOffset(child), 0, yvel);
                                smoothScroll = false;
                                break;
                            case 1:
                                if (!canFlingFromTop(child)) {
                                    fling(parent, child, -getMinDragOffset(child), 0, yvel);
                                    smoothScroll = false;
                                } else {
                                    smoothScroll = true;
                                }
                                break;
                            case 2:
                                smoothScroll = true;
                                break;
                            case 3:
                                smoothScroll = !isHeaderExpanded(child);
                                break;
                            default:
                                smoothScroll = false;
                                break;
                        }

                        if (smoothScroll) {
                            // The distance is computed so the scroll ends exactly at
                            // -getMinDragOffset for a positive velocity and at -getMaxDragOffset
                            // otherwise. From an offset of -100 with a min drag offset of 300, the
                            // distance is 100-300 = -200, ending at -300.
                            smoothScrollBy(parent, child, yvel > 0
                                    ? -getCurrentOffset() - getMinDragOffset(child)
                                    : -getCurrentOffset() - getMaxDragOffset(child));
                        }
                    }
                }
                // $FALLTHROUGH
            case MotionEvent.ACTION_CANCEL: {
                // A release falls through to here, so both release and cancel clear the drag state
                // and recycle the tracker.
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = MotionEventCompat.findPointerIndex(ev,
                        activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) MotionEventCompat.getY(ev, activePointerIndex);
                // dy is positive when the finger moves up; scrollRelative subtracts it, so the
                // offset grows more negative.
                int dy = lastTouchY - y;
                // The first move past the slop drops the slop from dy so the header doesn't jump:
                // with a slop of 8 and a dy of 12, the header moves 4.
                if (!isBeingDragged && Math.abs(dy) > touchSlop) {
                    isBeingDragged = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                // Dragging is bounded between getMinFlingOffset and 0.
                if (isBeingDragged) {
                    lastTouchY = y;
                    // We're being dragged so scroll the header
                    scrollRelative(parent, child, dy, getMinFlingOffset(child), 0);
                }
                break;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Every event after an accepted down event is consumed.
        return true;
    }

    boolean isDragging() {
        return isBeingDragged;
    }

    /**
     * Set the drag mode for this {@link DdHeaderBehavior}. The mode decides what happens when
     * the touch is released.
     *
     * @param mode the new drag mode
     */
    void setDragMode(int mode) {
        // Setting the same mode again is a no-op.
        if (dragMode == mode) {
            return;
        }
        dragMode = mode;
    }

    int getDragMode() {
        return dragMode;
    }

    /**
     * Returns whether a release is handled according to the drag mode. When false, the view is
     * flung instead. This method will only be called when the user has released their finger.
     *
     * @param child the child view which is the same as passed to {@link #onTouchEvent(CoordinatorLayout, View, MotionEvent)}.
     *
     * @return true to handle the release according to the drag mode.
     */
    boolean shouldFlingOnRelease(V child) {
        // The default always follows the drag mode.
        return true;
    }

    /**
     * Returns whether a release in drag mode 1 should smooth scroll instead of fling.
     *
     * @param child the child view which is the same as passed to
     *              {@link #onTouchEvent(CoordinatorLayout, View, MotionEvent)}.
     */
    boolean canFlingFromTop(V child) {
        return false;
    }

    boolean isHeaderExpanded(V child) {
        return false;
    }

    /**
     * Returns false, so this class never starts a drag until a subclass allows it.
     */
    boolean canDragView(V view) {
        // Override in sub-class to implement
        return false;
    }

    /**
     * Both drag offsets default to the view height, so with the defaults a release always heads
     * for -height.
     */
    int getMaxDragOffset(V view) {
        return view.getHeight();
    }

    int getMinDragOffset(V view) {
        return view.getHeight();
    }

    /**
     * The lower bound of Integer.MIN_VALUE is nonzero, so scrollWithinRange always applies dy
     * here, and dy is taken as the target offset rather than a delta. The scroll and fling
     * runnables pass the scroller's absolute Y this way.
     */
    int scrollByConsumed(CoordinatorLayout parent, V header, int dy) {
        return scrollWithinRange(parent, header, dy, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * dy is the target offset, clamped to the range, and the return value is the distance moved.
     * From -50 toward -80 in -200 to 0, the offset becomes -80 and 30 is returned. A minOffset of
     * 0, or a current offset outside the range, moves nothing and returns 0.
     */
    int scrollWithinRange(CoordinatorLayout parent, V header, int dy, int minOffset, int maxOffSet) {
        final int curOffset = getTopAndBottomOffset();
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffSet) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            dy = MathUtils.constrain(dy, minOffset, maxOffSet);
            if (curOffset != dy) {
                setTopAndBottomOffset(dy);
                // Update the Y property and return the consumed delta
                return curOffset - dy;
            }
        }
        return 0;
    }

    int getCurrentOffset() {
        return getTopAndBottomOffset();
    }

    final int scrollRelative(CoordinatorLayout parent, V header, int dy,
                             int minOffset, int maxOffset) {
        // Turns a relative delta into the absolute target that scrollWithinRange expects.
        return scrollWithinRange(parent, header, getCurrentOffset() - dy, minOffset, maxOffset);
    }

    final boolean smoothScrollBy(CoordinatorLayout parent, V child, int offset) {
        // Smooth scrolls always take 500 ms.
        return startSmoothScroll(parent, child, offset, 500);
    }

    /**
     * Start a smooth scroll of the view's vertical offset.
     *
     * @param parent   the parent layout which is hosting the child
     * @param child    the child view to scroll
     * @param newY     the vertical distance to scroll by
     * @param duration the duration of the scroll
     * @return true if a smooth scroll was started
     */
    final boolean startSmoothScroll(CoordinatorLayout parent, V child, int newY, int duration) {
        // A pending runnable is removed first, so two scrolls never drive the offset at once.
        if (scrollRunnable != null) {
            child.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }

        if (scroller == null) {
            scroller = ScrollerCompat.create(child.getContext());
        }

        // The scroll starts at the current offset, and newY is a distance added to it.
        scroller.startScroll(0, getTopAndBottomOffset(), 0, newY, duration);

        // The runnable is posted only if the scroller reports a first step; otherwise nothing is
        // posted and false is returned.
        if (scroller.computeScrollOffset()) {
            scrollRunnable = new ScrollRunnable(parent, child);
            ViewCompat.postOnAnimation(child, scrollRunnable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removing the posted runnables stops further frames from writing the offset; a called-off
     * smooth scroll also has its scroller aborted.
     */
    final void cancelAnimations(V child) {
        if (scrollRunnable != null) {
            child.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        if (flingScroller != null && !flingScroller.isFinished()) {
            flingScroller.abortAnimation();
        }
    }

    final boolean fling(CoordinatorLayout parent, V layout, int minOffset, int maxOffset,
                        float velocityY) {
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (flingScroller == null) {
            flingScroller = ScrollerCompat.create(layout.getContext());
        }

        // The fling starts at the current offset with the rounded velocity and is limited to
        // minOffset..maxOffset on the Y axis; X is fixed at 0.
        flingScroller.fling(0, getTopAndBottomOffset(), 0, Math.round(velocityY),
                0, 0, minOffset, maxOffset);

        if (flingScroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, layout);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return the minimum offset the view can be dragged to.
     * <p/>
     * <p>The default implementation of this method returns <code>-view.getHeight()</code>.</p>
     *
     * @param view the child view being dragged.
     * @return the minimum offset.
     */
    int getMinFlingOffset(V view) {
        return -view.getHeight();
    }

    /**
     * Return the distance used for the lower bound of a fling when the release is not handled
     * according to the drag mode.
     * <p/>
     * <p>The default implementation of this method returns <code>view.getHeight()</code>.</p>
     *
     * @param view the child view being flung.
     * @return an offset for the fling.
     */
    int getFlingMaxOffset(V view) {
        return view.getHeight();
    }

    /**
     * Reuses the tracker within a gesture, obtaining one only when none is held.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Each frame advances the scroller, writes its current Y as the offset and reposts itself,
     * until computeScrollOffset returns false.
     */
    private class ScrollRunnable implements Runnable {
        private final CoordinatorLayout parent;
        private final V view;

        ScrollRunnable(CoordinatorLayout parent, V header) {
            this.parent = parent;
            view = header;
        }

        @Override
        public void run() {
            if (view != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    scrollByConsumed(parent, view, scroller.getCurrY());

                    // Post ourselves so that we run on the next animation
                    ViewCompat.postOnAnimation(view, this);
                }
            }
        }
    }

    /**
     * Works like ScrollRunnable but steps flingScroller, so cancelling one kind of animation
     * leaves the other's runnable alone.
     */
    private class FlingRunnable implements Runnable {
        private final CoordinatorLayout parent;
        private final V view;

        FlingRunnable(CoordinatorLayout parent, V layout) {
            this.parent = parent;
            view = layout;
        }

        @Override
        public void run() {
            if (view != null && flingScroller != null) {
                if (flingScroller.computeScrollOffset()) {
                    scrollByConsumed(parent, view, flingScroller.getCurrY());

                    // Post ourselves so that we run on the next animation
                    ViewCompat.postOnAnimation(view, this);
                }
            }
        }
    }

}
