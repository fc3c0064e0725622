/*
 * Hosts one scrolling content view under a pull-down refresh indicator: dragging moves the content
 * down with resistance, a release past the spinner offset animates it to that offset and reports a
 * refresh, and a shorter release animates it back to 0. onInterceptTouchEvent and onTouchEvent
 * share initialDragY, activePointerId and dragging to track one gesture. Every position change
 * goes through moveSpinner, which shifts the target view and reports the new top to the indicator
 * and the listener. setRefreshType must run before any touch or refresh call, because
 * spinnerLayout and tipLayout start out null.
 */
package com.solnedex.base.pullrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solnedex.base.pullrefreshlayout.impl.ring.RingLayout;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DisplayUtils;

import java.security.InvalidParameterException;

/**
 * Lays out the indicator container and the target view over the same padded area; the pull only
 * shifts the target's top.
 */
public class PullRefreshLayout extends ViewGroup {
    public int animDuration;   // 回弹效果时长
    /**
     * Top of the target view when the current refresh or reset animation began; both animations
     * interpolate from it.
     */
    private int startOffset;
    /**
     * Cached targetView.getTop(), updated by moveSpinner and at the end of each animation; 0 means
     * fully closed.
     */
    private int currentOffset;
    private int dragStartOffset;    // 拖动开始时的偏移量
    /**
     * Id of the pointer driving the drag, or -1 after release so that later events are ignored.
     */
    private int activePointerId;

    private int totalDragDistance;    // 最大拖动距离
    /**
     * Resting offset while the second floor is showing, 30dp by default; TipLayout also uses it as
     * the height of its strip.
     */
    private int tipFinalOffset;
    private int spinnerFinalOffset;   // 拖动距离
    private ViewGroup container;    // 包裹刷新视图的容器

    /**
     * Fraction 0..1 of totalDragDistance reached by the last pull, used to fade the spinner during
     * a reset.
     */
    private float dragPercent;

    /**
     * Raw y of the drag baseline; it moves to the current y when the refreshing content scrolls by
     * itself.
     */
    protected float initialDragY;

    private boolean refreshing;
    private boolean dragging;       // 拖动中
    /**
     * Whether the target was sent a synthetic ACTION_DOWN during this drag, so later events go
     * straight to it and a CANCEL can end that gesture.
     */
    private boolean downDispatched;
    protected boolean secondFloorEnabled; // 支持二楼
    private boolean secondFloorShowing;
    /**
     * While true, onTouchEvent consumes every event and moves nothing.
     */
    private boolean secondFloorHolding;
    private boolean notifyOnRefresh;    // 刷新时回调监听

    private int touchSlop;
    private final Handler handler = new Handler();
    /**
     * Drives the second-floor timer; it is nulled on detach so that no more ticks are posted.
     */
    private Handler delayHandler = new Handler();
    private View targetView;
    private OffsetTopListener offsetTopListener;
    private Interpolator interpolator;

    private OnRefreshListener refreshListener;
    private RefreshLayout spinnerLayout, tipLayout;
    public int refreshDuration;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Tip animation and its listener are built here but never attached
        new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                int targetTop = startOffset +
                        (int) ((tipFinalOffset - startOffset) * interpolatedTime);
                int offset = targetTop - targetView.getTop();
                moveSpinner(offset, false);
            }
        };
        new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                spinnerLayout.stop();
                spinnerLayout.setVisibility(View.INVISIBLE);
                tipLayout.setVisibility(View.VISIBLE);
                tipLayout.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentOffset = targetView.getTop();
                tipLayout.stop();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateReset();
                    }
                }, 1500L);
            }
        };

        // Decelerating curve shared by the refresh and reset animations.
        interpolator = new DecelerateInterpolator(2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Both durations default to the platform's medium animation time; refreshDuration drives
        // setRefreshing and animDuration drives reset.
        refreshDuration = animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        // Default px values for the resistance scale, the refresh resting offset and the
        // second-floor offset: 70dp, 70dp and 30dp.
        totalDragDistance = dpToPx(70);
        spinnerFinalOffset = dpToPx(70);
        tipFinalOffset = dpToPx(30);

        container = new FrameLayout(context);
        // Index 0 keeps the indicator container first, so a target view added later draws over it.
        addView(container, 0, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    }

    /**
     * Only type 0 exists and any other value throws. A running refresh is stopped first so that no
     * animation acts on the layouts being replaced. A primaryColor of -1 keeps the spinner's own
     * color.
     */
    public void setRefreshType(final int type, int primaryColor) {
        if (refreshing)
            setRefreshing(false);

        if (type == 0) {
            spinnerLayout = new RingLayout(getContext(), this);
            tipLayout = new TipLayout(getContext(), this);
        } else {
            throw new InvalidParameterException("Type does not exist");
        }

        if (primaryColor != -1) {
            spinnerLayout.setColor(primaryColor);
        }
        tipLayout.setVisibility(GONE);
        spinnerLayout.setVisibility(INVISIBLE);

        // The spinner is added before the tip, so the tip draws on top.
        container.removeAllViews();
        container.addView(spinnerLayout, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(tipLayout, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds the content view that is pulled down, sized to the full padded area.
     */
    public void setTargetView(View view) {
        addView(view, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        targetView = view;
    }

    public void setOffsetTopListener(OffsetTopListener listener) {
        this.offsetTopListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Needs tipLayout to exist already, so setRefreshType must have run first; passing the current
     * instance does nothing.
     */
    public void setRefreshDrawable(RefreshLayout drawable) {
        if (this.spinnerLayout != drawable) {
            spinnerLayout = drawable;
            tipLayout.setVisibility(GONE);
            spinnerLayout.setVisibility(INVISIBLE);

            container.removeAllViews();
            container.addView(spinnerLayout, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(tipLayout, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public int getFinalDragOffset() {
        return totalDragDistance;
    }

    public int getFinalSpinnerOffset() {
        return spinnerFinalOffset;
    }

    public int getFinalTipOffset() {
        return tipFinalOffset;
    }

    public RefreshLayout getRefreshLayout() {
        return spinnerLayout;
    }

    /**
     * Starts a refresh with a full spinner and a 200 ms slide to the spinner offset; value decides
     * whether OnRefreshListener fires when the slide ends. Ignored while already refreshing.
     */
    public void setRefreshImmediate(boolean value) {
        if (!refreshing) {
            notifyOnRefresh = value;
            ensureTarget();
            refreshing = true;
            boolean immediate = true;
            if (immediate) {
                spinnerLayout.setPercent(1f);
                if (spinnerLayout instanceof RingLayout) {
                    ((RingLayout) spinnerLayout).setEmptyText(false);
                }
                animateToRefresh(200L);
            }
        }
    }

    /**
     * This public toggle never notifies the listener. Passing the current state does nothing, so a
     * running animation is not restarted.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            setRefreshingInternal(refreshing, false);
        }
    }

    public void setRefreshingEnable(boolean enable) {
    }

    public void setSecondFloorEnable(boolean enable) {
        this.secondFloorEnabled = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any pending second-floor tick and nulls the handler; startSecondFloorLoop and
        // its runnable check for null before posting.
        if (delayHandler != null) {
            secondFloorHolding = false;
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the content is at its top, or at any scroll position while
        // refreshing, so that the open indicator can be pushed back.
        if (isEnabled() && (!canChildScrollUp() || refreshing)) {
            final int action = MotionEventCompat.getActionMasked(ev);

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    if (!refreshing) {
                        // A zero move re-reads the target's top and sends it again to the
                        // indicator and listener without shifting anything.
                        moveSpinner(0, true);
                    }
                    activePointerId = MotionEventCompat.getPointerId(ev, 0);
                    dragging = false;
                    final float initialDragY = getPointerY(ev, activePointerId);
                    // -1 marks a pointer that is missing from the event.
                    if (initialDragY == -1)
                        return false;
                    this.initialDragY = initialDragY;
                    // Later moves are measured from the offset the content already has, which
                    // matters when a refresh left it open.
                    dragStartOffset = currentOffset;
                    downDispatched = false;
                    dragPercent = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (activePointerId == -1)
                        return false;
                    final float y = getPointerY(ev, activePointerId);
                    if (y == -1)
                        return false;
                    final float yDiff = y - initialDragY;

                    // While refreshing, an upward move with the content already closed is left to
                    // the child; any other movement is taken over at once, with no touch slop.
                    if (refreshing) {
                        if (yDiff < 0 && currentOffset <= 0)
                            dragging = false;
                        else
                            dragging = true;
                    } else {
                        if (yDiff > touchSlop && !dragging)
                            dragging = true;
                    }
                    break;
                }

                case MotionEventCompat.ACTION_POINTER_UP:
                    onSecondaryPointerUp(ev);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    activePointerId = -1;
                    break;
            }
            // Returning true sends the rest of the gesture to onTouchEvent.
            return dragging;
        }
        return false;
    }

    private float getPointerY(MotionEvent ev, int id) {
        final int pointerIndex = MotionEventCompat.findPointerIndex(ev, id);
        if (pointerIndex < 0)
            return -1;
        return getYForPointer(ev, pointerIndex);
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        // If the lifted finger was driving the drag, the drag switches to the other of the first
        // two pointers.
        if (pointerId == activePointerId)
            activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex == 0 ? 1 : 0);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        ensureTarget();
        if (targetView == null) {
            return;
        }
        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = getPaddingRight();
        final int bottom = getPaddingBottom();

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            try {
                // Adding the current top keeps the pull offset across relayouts; the container
                // stays fixed at the padded area.
                targetView.layout(left, top + targetView.getTop(),
                        left + width - right, top + height - bottom + targetView.getTop());
                container.layout(left, top,
                        left + width - right, top + height - bottom);
            } catch (Exception ignored) {
            }
        } else {
            targetView.layout(left, top + targetView.getTop(),
                    left + width - right, top + height - bottom + targetView.getTop());
            container.layout(left, top,
                    left + width - right, top + height - bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ensureTarget();
        if (targetView == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Both children get the exact padded size; pulling shifts the target but never resizes it.
        targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        container.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (secondFloorHolding) {
            return true;
        }
        // Without an intercepted drag, events fall through to the default ViewGroup handling.
        if (!dragging) {
            return super.onTouchEvent(ev);
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        int pointerIndex;

        switch (action) {
            // A new finger becomes the driving pointer, and its y is measured against the same
            // initialDragY.
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                pointerIndex = MotionEventCompat.getActionIndex(ev);
                activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }
                float y = getYForPointer(ev, pointerIndex);
                float yDiff = y - initialDragY;
                int targetY = -1;

                // While the indicator is open, the content follows the finger one to one from
                // dragStartOffset.
                if (refreshing || secondFloorShowing) {
                    targetY = (int) (dragStartOffset + yDiff);

                    // If the content can scroll upward, it takes over: the baseline resets to the
                    // current y and events go to the target, with a synthetic DOWN first so that
                    // it sees a complete gesture.
                    if (canChildScrollUp()) {
                        targetY = -1;
                        initialDragY = y;
                        dragStartOffset = 0;
                        if (downDispatched) {
                            targetView.dispatchTouchEvent(ev);
                        } else {
                            MotionEvent temp = MotionEvent.obtain(ev);
                            temp.setAction(MotionEvent.ACTION_DOWN);
                            downDispatched = true;
                            targetView.dispatchTouchEvent(temp);
                            temp.recycle();
                        }
                    } else {
                        // Pushed above closed: the top is pinned at 0 and the target scrolls with
                        // the rest of the movement.
                        if (targetY < 0) {
                            targetY = 0;
                            if (downDispatched) {
                                targetView.dispatchTouchEvent(ev);
                            } else {
                                MotionEvent temp = MotionEvent.obtain(ev);
                                temp.setAction(MotionEvent.ACTION_DOWN);
                                downDispatched = true;
                                targetView.dispatchTouchEvent(temp);
                                temp.recycle();
                            }
                        } else if (secondFloorShowing && targetY > tipFinalOffset) {
                            targetY = tipFinalOffset;
                        } else if (targetY > spinnerFinalOffset) {
                            targetY = spinnerFinalOffset;
                        } else if (downDispatched) {
                            MotionEvent temp = MotionEvent.obtain(ev);
                            temp.setAction(MotionEvent.ACTION_CANCEL);
                            downDispatched = false;
                            targetView.dispatchTouchEvent(temp);
                            temp.recycle();
                        }
                    }
                } else {
                    // Example with totalDragDistance 200 px: a 300 px finger move gives
                    // dragDistance 150, dragPercent 0.75, no tension and targetY 150. A 600 px
                    // move gives dragDistance 300, dragPercent 1, tension 0.21875 and targetY 287.
                    // Tension stops growing once extraMove reaches twice totalDragDistance, which
                    // limits targetY to 400.
                    float dragDistance = getResistedDistance(yDiff);
                    float percent = dragDistance / totalDragDistance;

                    // An upward pull from the baseline is not handled here.
                    if (percent < 0)
                        return false;
                    dragPercent = Math.min(1f, Math.abs(percent));

                    float extraMove = Math.abs(dragDistance) - totalDragDistance;
                    float slingshotDist = totalDragDistance;
                    float tensionSlingshotPercent = Math.max(0, Math.min(extraMove, slingshotDist * 2) / slingshotDist);
                    float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                    targetY = (int) (dragPercent * totalDragDistance + tensionPercent * totalDragDistance * 2);

                    if (spinnerLayout.getVisibility() != View.VISIBLE) {
                        spinnerLayout.setVisibility(View.VISIBLE);
                    }
                    // The spinner fill grows with the resisted distance and stays full from
                    // spinnerFinalOffset on.
                    if (dragDistance < spinnerFinalOffset) {
                        spinnerLayout.setPercent(dragDistance / spinnerFinalOffset);
                    } else {
                        spinnerLayout.setPercent(1);
                    }
                }
                if (DebugLog.isDebug()) {
                    DebugLog.log("PullRefreshLayout", "targetY:" + targetY);
                }
                // moveSpinner takes a delta, so the current top is subtracted from the absolute
                // target.
                moveSpinner(targetY - currentOffset, true);
                break;
            }
            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activePointerId == -1) {
                    return false;
                }

                // Release thresholds use half the finger travel: the default 70dp spinner offset
                // needs 140dp of finger movement. With the second floor enabled, reaching
                // DisplayUtils.dp2px(140.0F) holds the second floor; between the spinner offset
                // and that value, a notified refresh starts.
                if (!refreshing && !secondFloorShowing) {
                    pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                    float y = getYForPointer(ev, pointerIndex);
                    // For example, 300 px of finger travel gives a distance of 150 px, which is
                    // then compared with spinnerFinalOffset.
                    float distance = getDragDistance(y);
                    dragging = false;
                    if (!secondFloorEnabled) {
                        if (distance >= spinnerFinalOffset) {
                            setRefreshingInternal(true, true);
                        } else {
                            refreshing = false;
                            animateReset();
                        }
                        secondFloorHolding = false;
                    } else {
                        int secondFloorTrigger = DisplayUtils.dp2px(140.0F);
                        if (distance >= spinnerFinalOffset && distance < secondFloorTrigger) {
                            secondFloorHolding = false;
                            setRefreshingInternal(true, true);
                        } else if (distance >= secondFloorTrigger) {
                            refreshing = false;
                            secondFloorHolding = true;
                            startSecondFloorLoop();
                        } else {
                            refreshing = false;
                            secondFloorHolding = false;
                            animateReset();
                        }
                    }
                    // Once the release is decided, the indicator and the listener get the current
                    // top with the flag set to true.
                    spinnerLayout.setOffsetTopAndNotify(currentOffset, true);
                    if (offsetTopListener != null) {
                        offsetTopListener.onOffsetTopChanged(currentOffset, true);
                    }
                    activePointerId = -1;
                    return false;
                } else {
                    // If the target owns the gesture, it receives the UP so that its own scroll or
                    // click can finish.
                    if (downDispatched) {
                        targetView.dispatchTouchEvent(ev);
                        downDispatched = false;
                    }
                    return false;
                }
        }
        return true;
    }

    /**
     * Ends a held second floor: it starts a notified refresh from the current position, or closes
     * a refresh that is already running. Does nothing unless holding.
     */
    public void finishSecondFloor() {
        if (secondFloorHolding) {
            secondFloorHolding = false;
            if (!refreshing) {
                setRefreshingInternal(true, true);
            } else {
                setRefreshing(false);
            }
        }
    }

    public void setSpinnerFinalOffset(int px) {
        spinnerFinalOffset = px;
    }

    public void setTipFinalOffset(int px) {
        tipFinalOffset = px;
    }

    public void setTipBackColor(int backColor) {
        tipLayout.setColor(backColor);
    }

    public void setTipTextSize(int value) {
        ((TipLayout) tipLayout).setSize(value);
    }

    /**
     * Takes a raw y, not a difference, and returns half of its distance from initialDragY.
     */
    protected float getDragDistance(float yDiff) {
        return (yDiff - initialDragY) * 0.5f;
    }

    /**
     * Halving makes the content follow the finger at half speed while pulling.
     */
    protected float getResistedDistance(float yDiff) {
        return yDiff * 0.5f;
    }

    /**
     * Calls finishSecondFloor after 2000 ms and posts itself again every 2000 ms while
     * secondFloorHolding stays true; does nothing once detached.
     */
    private void startSecondFloorLoop() {
        if (delayHandler != null) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishSecondFloor();
                    if (secondFloorHolding && delayHandler != null) {
                        delayHandler.postDelayed(this, 2000L);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Records whether the end of the refresh slide should notify, then animates to
     * spinnerFinalOffset with a full spinner, or resets to 0. Passing the current state does
     * nothing.
     */
    private void setRefreshingInternal(boolean refreshing, boolean notify) {
        if (this.refreshing != refreshing) {
            notifyOnRefresh = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (refreshing) {
                spinnerLayout.setPercent(1f);
                animateToRefresh(refreshDuration);
            } else {
                animateReset();
            }
        }
    }

    /**
     * i is a delta in px. The target's new top becomes currentOffset; the spinner gets the delta,
     * then both the indicator and the listener get the absolute top with the flag set to false.
     */
    private void moveSpinner(int i, boolean dispatch) {
        targetView.offsetTopAndBottom(i);
        currentOffset = targetView.getTop();
        spinnerLayout.setOffsetTop(i);
        if (dispatch && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            invalidate();
        }
        spinnerLayout.setOffsetTopAndNotify(currentOffset, false);
        if (offsetTopListener != null) {
            offsetTopListener.onOffsetTopChanged(currentOffset, false);
        }
    }

    /**
     * If the index is invalid, for example -1 when the active pointer is missing from an UP event,
     * the first pointer's y is used instead.
     */
    private float getYForPointer(MotionEvent ev, int pointerIndex) {
        try {
            return MotionEventCompat.getY(ev, pointerIndex);
        } catch (Exception e) {
            return MotionEventCompat.getY(ev, 0);
        }
    }

    /**
     * The animations run on the container only as a frame clock: applyTransformation leaves the
     * Transformation untouched and moves the target itself. clearAnimation first cancels any
     * animation still running.
     */
    private void animateToRefresh(long duration) {
        startOffset = currentOffset;
        refreshAnimation.reset();
        refreshAnimation.setDuration(duration);
        refreshAnimation.setInterpolator(interpolator);
        refreshAnimation.setAnimationListener(refreshAnimationListener);
        container.clearAnimation();
        container.startAnimation(refreshAnimation);
    }

    private void animateReset() {
        startOffset = currentOffset;
        resetAnimation.reset();
        resetAnimation.setDuration(animDuration);
        resetAnimation.setInterpolator(interpolator);
        resetAnimation.setAnimationListener(resetAnimationListener);
        container.clearAnimation();
        container.startAnimation(resetAnimation);
    }

    public void setTotalDragDistance(int totalDragDistance) {
        this.totalDragDistance = totalDragDistance;
    }

    private void updateResetAnimation(float interpolatedTime) {
        // Goes from startOffset to 0 along the curve; for example, startOffset 200 at
        // interpolatedTime 0.25 gives 150.
        int targetTop = startOffset - (int) (startOffset * interpolatedTime);
        moveSpinner(targetTop - targetView.getTop(), false);
        if (secondFloorShowing) {
            // Moves the tip up by up to tipFinalOffset, relative to the container's top, as the
            // reset progresses.
            int offset = -(int) (tipFinalOffset * interpolatedTime) - container.getTop();
            tipLayout.offsetTopAndBottom(offset);
        }
        spinnerLayout.setPercent(dragPercent * (1 - interpolatedTime));
    }

    private final Animation resetAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            updateResetAnimation(interpolatedTime);
        }
    };

    private final Animation refreshAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // For example, going from startOffset 287 toward 200, at time 0.5 the top is 287 +
            // (int)(-43.5) = 244.
            int targetTop = startOffset +
                    (int) ((spinnerFinalOffset - startOffset) * interpolatedTime);
            int offset = targetTop - targetView.getTop();
            moveSpinner(offset, false);
        }
    };

    private Animation.AnimationListener resetAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            spinnerLayout.stop();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clears both second-floor flags and returns the tip to the container's top, ready for
            // the next pull.
            secondFloorShowing = false;
            secondFloorHolding = false;
            currentOffset = targetView.getTop();
            int offset = -container.getTop();
            tipLayout.offsetTopAndBottom(offset);
            spinnerLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.INVISIBLE);
        }
    };


    private Animation.AnimationListener refreshAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            spinnerLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flag may have been cleared during the slide; in that case the spinner is hidden
            // and a reset follows instead of a refresh callback.
            if (refreshing) {
                spinnerLayout.start();
                dispatchRefresh();
            } else {
                spinnerLayout.stop();
                spinnerLayout.setVisibility(View.INVISIBLE);
                animateReset();
            }
            currentOffset = targetView.getTop();
        }
    };

    /**
     * When no target was set, the last child that is not the indicator container is used; with no
     * such child the target stays null.
     */
    private void ensureTarget() {
        if (targetView != null) {
            return;
        }
        int count = getChildCount();
        if (count > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == container)
                    continue;
                targetView = child;
            }
        }
    }

    private void dispatchRefresh() {
        if (notifyOnRefresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * True when the target can still scroll toward its top, meaning a pull should scroll the
     * content rather than open the indicator. Older platforms check the list position or scrollY
     * instead.
     */
    private boolean canChildScrollUp() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (targetView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) targetView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return targetView.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(targetView, -1);
        }
    }

    /**
     * Moves the first view's layout params to this layout, gives the view full-size params and
     * adds it, so ensureTarget can pick it up. An empty array throws.
     */
    public void addContentView(View... views) {
        ViewGroup.LayoutParams layoutParams = views[0].getLayoutParams();
        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        views[0].setLayoutParams(params);
        addView(views[0]);
    }

    private int dpToPx(int dp) {
        return DisplayUtils.dp2px(getContext(), dp);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OffsetTopListener {
        /**
         * top is the target's absolute offset in px; the flag is false during movement and true
         * once on release.
         */
        void onOffsetTopChanged(int top, boolean scrolling);
    }

}
