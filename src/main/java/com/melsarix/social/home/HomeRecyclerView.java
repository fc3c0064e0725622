/*
 * Lets an upward finger drag report itself to a listener, and lets a focused search field lose
 * focus once a touch reaches the list. dispatchTouchEvent watches every gesture before any child
 * sees it. onInterceptTouchEvent leaves mostly horizontal moves to the children. onTouchEvent
 * clears the search focus through the same SearchFocusListener, which is the only state shared
 * with the owner.
 */
package com.melsarix.social.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeRecyclerView extends RecyclerView {

    /**
     * Callback set by the owner. isSearchFocused gates onClearFocus, and onScrollUp fires during
     * upward drags.
     */
    public interface SearchFocusListener {
        boolean isSearchFocused();

        void onClearFocus();

        void onScrollUp();
    }

    public HomeRecyclerView(Context context) {
        super(context);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float lastY;
    private float lastX;
    private float touchStartRawY;
    private float touchStartY;
    public SearchFocusListener listener;

    /**
     * Records the raw screen Y on DOWN and compares each MOVE against it. It always forwards to
     * super, so it observes touches without consuming them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartRawY = e.getRawY();
                touchStartY = e.getY();
                String d = "getRawY:" + e.getRawY() + ",e.getY:" + e.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Fires on every MOVE that is more than 20 px above the DOWN point, not just once
                // per gesture. For example, DOWN at rawY 500 and MOVE at 470 gives -30, so
                // onScrollUp is called.
                if (e.getRawY() - touchStartRawY < -20) {
                    if (listener != null) {
                        listener.onScrollUp();
                    }
                }
                String dm = "scrollY:" + (e.getRawY() - touchStartRawY) + ",e.getY:" + (e.getY() - touchStartY);
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Decides per event whether the list takes the gesture from its children, using the change
     * since the last event seen here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float currentX = e.getX();
        float currentY = e.getY();
        boolean isIntercepted = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastX and lastY are updated on DOWN, so the first MOVE measures from this
                // gesture's starting position.
                lastX = currentX;
                lastY = currentY;
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
                float dX = currentX - lastX;
                float dY = currentY - lastY;
                // With dX 12 and dY 5 this returns false. The early return also skips the update
                // of lastX and lastY below, so the next MOVE is measured from the older point.
                if (Math.abs(dX) > Math.abs(dY)) {
                    // leave mostly horizontal moves to the children
                    return false;
                }
                isIntercepted = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_UP:
                isIntercepted = false;
                break;

            default:
                break;
        }
        lastX = currentX;
        lastY = currentY;
        return isIntercepted;
    }

    /**
     * Only runs for touches the list handles itself, so tapping list content hides the search
     * input's focus before normal scrolling proceeds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (listener != null && listener.isSearchFocused()) {
            listener.onClearFocus();
        }
        return super.onTouchEvent(e);
    }

    /**
     * Replaces any earlier listener; passing null turns off both the scroll-up and the
     * focus-clearing callbacks.
     */
    public void setFocusEditTextListener(SearchFocusListener listener) {
        this.listener = listener;
    }
}
