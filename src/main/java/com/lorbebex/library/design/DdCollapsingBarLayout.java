/*
 * Lays out the children of a collapsing header that sits inside a DdHeaderLayout, and paints a
 * content scrim and a status bar scrim over them. Each child's LayoutParams marks it as off, pin
 * or parallax: measuring and layout stack the off children under the last parallax child, and a
 * pinned child sets the layout's minimum height. While the layout is attached, an OffsetListener
 * receives the parent's vertical offset, moves pinned and parallax children through per-view
 * ViewOffsetHelpers, and decides when the scrims fade in or out. draw and drawChild read the
 * shared scrimAlpha, scrimVerticalOffset, headerOffset and the insets captured by the insets
 * listener to place both scrims.
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class DdCollapsingBarLayout extends ViewGroup {
    private boolean scrimsShown;
    /**
     * Alpha from 0 to 255 shared by both scrims; it changes only through setScrimAlpha, called
     * directly or on each animator frame, and every draw reads it.
     */
    private int scrimAlpha;
    private ValueAnimatorCompat scrimAnimator;
    private Drawable statusBarScrim;
    private WindowInsetsCompat lastInsets;
    private final List<ScrimListener> scrimListeners = new ArrayList<ScrimListener>();
    /**
     * How far the content scrim is pushed down. OffsetListener sets it once the collapse passes
     * the mid offset, and it stays 0 before that.
     */
    private int scrimVerticalOffset;
    /**
     * Last vertical offset reported by the parent; draw subtracts it so the status bar scrim keeps
     * to the inset strip while the layout scrolls.
     */
    private int headerOffset;

    /**
     * -1 means not yet computed, but it is also getOffHeight's result when there is no off child,
     * so in that case the search reruns on every call.
     */
    private int cachedOffHeight = -1;

    private DdHeaderLayout.OffsetChangedListener offsetListener;

    private Drawable contentScrim;
    /**
     * Filled by getPinChild only when a pinned child is found; a null result is not remembered.
     */
    private View pinnedChild;

    /**
     * When false, window insets pass through untouched and lastInsets is never set.
     */
    private boolean consumeTopInsets;

    public DdCollapsingBarLayout(final Context context) {
        this(context, null);
    }

    public DdCollapsingBarLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DdCollapsingBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        ThemeUtils.checkAppCompatTheme(context);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DdCollapsingBarLayout, defStyle, R.style.Widget_Design_DdCollapsingBar);

        // Both scrims go through their setters so callbacks and alpha are applied; scrimAlpha is
        // still 0 here, so they start invisible.
        setContentScrim(a.getDrawable(R.styleable.DdCollapsingBarLayout_dd_contentScrim));
        setStatusBarScrim(a.getDrawable(R.styleable.DdCollapsingBarLayout_dd_statusBarScrim));
        consumeTopInsets = a.getBoolean(R.styleable.DdCollapsingBarLayout_dd_consume_top_insets, true);
        a.recycle();

        // A ViewGroup skips its own draw by default, and the scrims are painted in draw, so
        // drawing has to be enabled.
        setWillNotDraw(false);

        ViewCompat.setOnApplyWindowInsetsListener(this,
                new android.support.v4.view.OnApplyWindowInsetsListener() {

                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        // Because lastInsets then stays null, onLayout shifts no child and draw
                        // paints no status bar scrim.
                        if (!consumeTopInsets) {
                            // Don't consume the insets
                            return insets;
                        }

                        // The stored insets are read later by onLayout, draw and OffsetListener;
                        // requestLayout makes onLayout run again with the new top inset.
                        lastInsets = insets;
                        requestLayout();
                        // Returning consumed insets stops the children from also receiving the
                        // system window insets.
                        return insets.consumeSystemWindowInsets();
                    }
                });
    }

    /**
     * Finds the first child, in index order, whose collapse mode is PIN. drawChild and draw call
     * it on every frame, so the cache keeps the child scan out of drawing once a pinned child
     * exists.
     */
    private View getPinChild() {
        if (pinnedChild != null && pinnedChild.getParent() == this) {
            return pinnedChild;
        }

        View child = null;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View c = getChildAt(i);
            if (((LayoutParams) c.getLayoutParams()).getCollapseMode()
                    == LayoutParams.COLLAPSE_MODE_PIN) {
                child = c;
                break;
            }
        }
        pinnedChild = child;
        return pinnedChild;
    }

    private void resetOffHeightCache() {
        cachedOffHeight = -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // We expect our immediate parent to be a DdHeaderLayout, so add a offset change listener
        final ViewParent parent = getParent();
        // The listener is created once and reused if the view is attached again.
        if (parent instanceof DdHeaderLayout) {
            if (offsetListener == null) {
                offsetListener = new OffsetListener();
            }
            ((DdHeaderLayout) parent).addOffsetChangedListener(offsetListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        final ViewParent parent = getParent();
        // The listener was only registered when the parent is a DdHeaderLayout, so removal runs
        // under the same check.
        if ((offsetListener != null) && (parent instanceof DdHeaderLayout)) {
            // Remove our offset listener
            ((DdHeaderLayout) parent).removeOffsetChangedListener(offsetListener);
        }

        super.onDetachedFromWindow();
    }

    /**
     * Width is the widest child plus its margins. Off children add their heights less overlapTop,
     * while pin and parallax children only raise the running total, so child order matters. A 300
     * parallax child followed by a 100 off child with overlapTop 20 gives max(0,300)=300, then
     * 300+100-20=380. In the other order the result is 100-20=80, then max(80,300)=300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;

        int childState = 0;

        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                // If the child is GONE, skip...
                continue;
            }

            // Let the child take whatever size it wants
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            maxWidth = Math.max(maxWidth, child.getMeasuredWidth()
                    + lp.leftMargin + lp.rightMargin);

            // Now let's add up the heights
            switch (lp.getCollapseMode()) {
                case LayoutParams.COLLAPSE_MODE_OFF:
                    // If the child isn't set to collapse, we'll grow the height
                    maxHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                            - lp.overlapTop;
                    break;
                case LayoutParams.COLLAPSE_MODE_PIN:
                    // Pinned and parallax children only make the height at least as big as they are
                case LayoutParams.COLLAPSE_MODE_PARALLAX:
                    maxHeight = Math.max(maxHeight,
                            child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                    break;
            }

            // Child states are combined so that resolveSizeAndState can flag a width that was too
            // small.
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }

        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        // Only the width is resolved against its spec; the height is the children's total as
        // computed, raised to the suggested minimum.
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                maxHeight);

        // We need to reset our cached offHeight value whenever we re-measure
        resetOffHeightCache();
    }

    /**
     * Places every child, then shifts any child that reaches into the top inset, and finally lets
     * each child's ViewOffsetHelper see its final position so later offsets start from it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bottom of the last parallax child; children that don't collapse are placed below it
        int collapsingHeight = 0;

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        // paddingTop is used only for pin and parallax children; off children are placed from
        // collapsingHeight alone.
        final int paddingTop = getPaddingTop();

        final int width = r - l;
        final int right = width - paddingRight;
        final int height = b - t;
        final int bottom = height - getPaddingBottom();

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                // If the child is GONE, skip...
                continue;
            }

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            final int childLeft = paddingLeft + lp.leftMargin;
            // The right edge is clipped to the padded width less the right margin, even if the
            // measured width is larger.
            final int childRight = Math.min(childLeft + childWidth,
                    right - lp.rightMargin);

            int childTop;
            int childBottom;

            switch (lp.getCollapseMode()) {
                // Pinned children are placed at the padded top. The minimum height set here feeds
                // getScrimTriggerOffset, and if several children are pinned, the last one laid out
                // wins.
                case LayoutParams.COLLAPSE_MODE_PIN: {
                    childTop = paddingTop + lp.topMargin;
                    childBottom = Math.min(childTop + childHeight,
                            bottom - lp.bottomMargin);
                    // We're set to pin so always increase the pinned height
                    setMinimumHeight(childHeight + lp.topMargin + lp.bottomMargin);
                    break;
                }
                case LayoutParams.COLLAPSE_MODE_PARALLAX: {
                    childTop = paddingTop + lp.topMargin;
                    childBottom = Math.min(childTop + childHeight, bottom - lp.bottomMargin);
                    // Children that don't collapse start below this one
                    collapsingHeight = childBottom;
                    break;
                }
                default: {
                    // An off child starts at the bottom of the last parallax child placed before
                    // it, or at 0 if there is none. With a parallax bottom of 300, a topMargin of
                    // 0 and an overlapTop of 20, a 100-high child spans 280 to 380.
                    childTop = collapsingHeight + lp.topMargin - lp.overlapTop;
                    childBottom = childTop + childHeight;
                    break;
                }
            }

            child.layout(childLeft, childTop, childRight, childBottom);
        }

        // This second pass runs only after every child has been placed, so the inset shift applies
        // to final positions.
        for (int i = 0, z = getChildCount(); i < z; i++) {
            final View child = getChildAt(i);
            if (lastInsets != null && !ViewCompat.getFitsSystemWindows(child)) {
                final int top = lastInsets.getSystemWindowInsetTop();
                // The child is moved by the whole inset, not by the overlap: a top of 10 with a 24
                // inset ends at 34.
                if (child.getTop() < top) {
                    // If the child isn't set to fit system windows but is drawing within the
                    // inset offset it down
                    child.offsetTopAndBottom(top);
                }
            }

            // The helper is told only after the inset shift, so the offsets OffsetListener applies
            // later are relative to the shifted position.
            getViewOffsetHelper(child).onViewLayout();
        }
    }

    /**
     * Creates one ViewOffsetHelper per child on first use and keeps it in the view's tag, so
     * layout and OffsetListener always work on the same helper.
     */
    private static ViewOffsetHelper getViewOffsetHelper(View view) {
        ViewOffsetHelper offsetHelper = (ViewOffsetHelper) view
                .getTag(android.support.design.R.id.view_offset_helper);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(view);
            view.setTag(android.support.design.R.id.view_offset_helper, offsetHelper);
        }
        return offsetHelper;
    }

    /**
     * Returns the height, margins included, of the last child (other than the first) that
     * doesn't collapse, or -1 if there is none. The value is cached until the next measure.
     */
    private int getOffHeight() {
        if (isInEditMode()) {
            // In the IDE there is no off height
            return -1;
        }

        if (cachedOffHeight != -1) {
            // If we have a cache value, return that
            return cachedOffHeight;
        }

        int offHeight = -1;
        for (int i = getChildCount() - 1; i > 0; i--) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.getCollapseMode() == LayoutParams.COLLAPSE_MODE_OFF) {
                // Walking backwards until we find a OFF view
                offHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                break;
            }
        }

        // If no OFF view was found the value stays -1
        cachedOffHeight = offHeight;
        return offHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * super.draw paints all children first, so without a pinned child the content scrim covers
     * every child. With a height of 400, an off height of 100 and a scrimVerticalOffset of 30, its
     * bounds run from 30 to 330: the bottom off child stays uncovered and the scrim slides down as
     * the header collapses.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // If there is no pin child, draw the content scrim over the whole thing...
        if (getPinChild() == null && contentScrim != null && scrimAlpha > 0) {
            contentScrim.setBounds(0, scrimVerticalOffset, getWidth(),
                    getHeight() - getOffHeight() + scrimVerticalOffset);
            // mutate is called before setAlpha so that drawables sharing the same constant state
            // keep their own alpha.
            contentScrim.mutate().setAlpha(scrimAlpha);
            contentScrim.draw(canvas);
        }

        // Draw the status bar scrim
        if (statusBarScrim != null && scrimAlpha > 0) {
            // Without captured insets the top is 0, and the status bar scrim is skipped.
            final int top = lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
            if (top > 0) {
                // The strip is moved by -headerOffset: a headerOffset of -200 and a 24 inset give
                // bounds 200 to 224 in layout coordinates.
                statusBarScrim.setBounds(0, -headerOffset, getWidth(), top - headerOffset);
                statusBarScrim.mutate().setAlpha(scrimAlpha);
                statusBarScrim.draw(canvas);
            }
        }
    }

    /**
     * Painting the content scrim right before the pinned child leaves children drawn earlier
     * underneath it and the pinned child and later children on top.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Draw the content scrim just before the pinned child
        final View pinned = getPinChild();
        if (pinned != null && child == pinned && contentScrim != null && scrimAlpha > 0) {
            contentScrim.setBounds(0, scrimVerticalOffset, getWidth(),
                    getHeight() - getOffHeight() + scrimVerticalOffset);
            contentScrim.mutate().setAlpha(scrimAlpha);
            contentScrim.draw(canvas);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * The old drawable's callback is cleared so it no longer invalidates this view. The new one
     * gets this view as its callback and the current scrimAlpha.
     */
    public void setStatusBarScrim(final Drawable drawable) {
        if (statusBarScrim != drawable) {
            if (statusBarScrim != null) {
                statusBarScrim.setCallback(null);
            }
            statusBarScrim = drawable;
            if (drawable != null) {
                drawable.setCallback(this);
                drawable.mutate().setAlpha(scrimAlpha);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Set the drawable drawn over the content when the scrims are shown.
     */
    public void setContentScrim(Drawable drawable) {
        // Like setStatusBarScrim, this swaps the drawable's callback and alpha; passing null
        // removes the scrim.
        if (contentScrim != drawable) {
            if (contentScrim != null) {
                contentScrim.setCallback(null);
            }

            if (drawable != null) {
                // Make sure that the drawable has a Drawable.Callback
                contentScrim = drawable.mutate();
                // These bounds are temporary, since draw and drawChild reset them before every
                // paint.
                drawable.setBounds(0, 0, getWidth(), getHeight() - getOffHeight());
                drawable.setCallback(this);
                drawable.setAlpha(scrimAlpha);
            } else {
                contentScrim = null;
            }

            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * The threshold is twice the minimum height that onLayout took from the pinned child: a 56
     * pixel pinned child with no margins gives 112.
     */
    final int getScrimTriggerOffset() {
        return 2 * ViewCompat.getMinimumHeight(this);
    }

    public void setScrimsShown(final boolean shown) {
        // The fade is animated only once the view has been laid out and is not in the IDE;
        // otherwise the alpha jumps at once.
        setScrimsShownInternal(shown, ViewCompat.isLaidOut(this) && !isInEditMode());
    }

    public void setScrimsShownInternal(final boolean shown, final boolean animate) {
        // Calls that repeat the current state do nothing, so the constant stream of offset changes
        // only starts a fade when the state flips.
        if (scrimsShown != shown) {
            if (animate) {
                animateScrimAlpha(shown ? 0xFF : 0x0);
            } else {
                setScrimAlpha(shown ? 0xFF : 0x0);
            }
            scrimsShown = shown;
        }
    }

    /**
     * One animator is built lazily and reused, with 600 ms and fast-out-slow-in easing, and every
     * frame goes through setScrimAlpha.
     */
    private void animateScrimAlpha(final int alpha) {
        if (scrimAnimator == null) {
            scrimAnimator = ValueAnimatorFactory.createAnimator();
            scrimAnimator.setDuration(600);
            scrimAnimator.setInterpolator(Interpolators.FAST_OUT_SLOW_IN_INTERPOLATOR);
            scrimAnimator
                    .setUpdateListener(new ValueAnimatorCompat.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimatorCompat animator) {
                            setScrimAlpha(animator.getAnimatedIntValue());
                        }
                    });
        } else if (scrimAnimator.isRunning()) {
            scrimAnimator.cancel();
        }

        // The animation starts from the present alpha, so reversing mid-fade carries on smoothly:
        // hiding at alpha 128 animates from 128 to 0.
        scrimAnimator.setIntValues(scrimAlpha, alpha);
        scrimAnimator.start();
    }

    private void setScrimAlpha(int alpha) {
        // The view is invalidated only when the value actually changes.
        if (alpha != scrimAlpha) {
            scrimAlpha = alpha;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchScrimsChanged(final int triggerOffset, final int midOffset, final int offset) {
        // Listeners receive topOffset as triggerOffset, along with midOffset and the raw vertical
        // offset.
        for (ScrimListener listener : scrimListeners) {
            listener.onScrimsChanged(triggerOffset, midOffset, offset);
        }
    }

    public void addScrimListener(final ScrimListener listener) {
        // Null and duplicate listeners are ignored, so each one is called once per change.
        if ((listener != null) && (!scrimListeners.contains(listener))) {
            scrimListeners.add(listener);
        }
    }

    public void removeScrimListener(ScrimListener listener) {
        if (listener != null) {
            scrimListeners.remove(listener);
        }
    }

    interface ScrimListener {
        void onScrimsChanged(final int triggerOffset, final int midOffset, final int offset);
    }

    /**
     * Called on every scroll of the parent DdHeaderLayout. It stores the offset for draw, moves
     * pinned and parallax children, and updates the scrim state, the scrim slide and the
     * listeners.
     */
    private class OffsetListener implements DdHeaderLayout.OffsetChangedListener {
        @Override
        public void onOffsetChanged(DdHeaderLayout layout, int verticalOffset) {
            headerOffset = verticalOffset;

            final int top = lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
            final int offHeight = getOffHeight();

            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                final ViewOffsetHelper offsetHelper = getViewOffsetHelper(child);

                // collapseMode is read directly; the outer class can reach the private field. Off
                // children get no offset and move with the parent.
                switch (lp.collapseMode) {
                    case LayoutParams.COLLAPSE_MODE_PIN: {
                        // The pinned child's offset cancels the parent's scroll, so it stays
                        // visually fixed: a vertical offset of -150 gives +150.
                        offsetHelper.setTopAndBottomOffset(-verticalOffset);

                        break;
                    }
                    case LayoutParams.COLLAPSE_MODE_PARALLAX: {
                        // A parallax child moves back by only part of the scroll: at -100 with the
                        // default multiplier of 0.7, the offset is 70, so the child moves up a net
                        // 30.
                        offsetHelper
                                .setTopAndBottomOffset(Math.round(-verticalOffset * lp.parallaxMultiplier));
                        break;
                    }
                }
            }

            // Example: a height of 500, a 24 inset, an off height of 100 and a minimum height of
            // 56 give a trigger of 112, an offset of 376, a topOffset of 264 and a midOffset of
            // 320. The scrims show once the scroll passes 264, and at 350 the content scrim slides
            // down by 30.
            if (contentScrim != null || statusBarScrim != null) {
                // Show or hide the scrims if needed
                final int triggerOffset = getScrimTriggerOffset();
                final int offset = getHeight() - top - offHeight;
                final int topOffset = offset - triggerOffset;
                final int midOffset = offset - (triggerOffset / 2);
                setScrimsShown(topOffset < -verticalOffset);

                if (-verticalOffset > midOffset) {
                    scrimVerticalOffset = -verticalOffset - midOffset;
                } else {
                    scrimVerticalOffset = 0;
                }

                // Make sure that we redraw the scrim if it's moving (below API 21)
                if (scrimVerticalOffset > 0 && Build.VERSION.SDK_INT < 21) {
                    ViewCompat.postInvalidateOnAnimation(DdCollapsingBarLayout.this);
                }

                // Listeners are called on every offset change while a scrim exists, not just when
                // the shown state flips.
                dispatchScrimsChanged(topOffset, midOffset, verticalOffset);
            }

            // Make sure that we redraw for the status bar scrim
            if (statusBarScrim != null && top > 0) {
                // The status bar scrim's bounds depend on headerOffset, so it must be repainted on
                // every offset change.
                ViewCompat.postInvalidateOnAnimation(DdCollapsingBarLayout.this);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Parameters of any other type are converted through
        // generateLayoutParams(ViewGroup.LayoutParams) when a child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParamsFrom(p);
    }

    protected LayoutParams createDefaultLayoutParams() {
        // Default children fill the layout in both directions, and their collapse mode is off.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected LayoutParams createLayoutParamsFrom(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * The view should not collapse.
         */
        public static final int COLLAPSE_MODE_OFF = 0;

        /**
         * The view is pinned; its height sets the minimum height of the layout.
         */
        public static final int COLLAPSE_MODE_PIN = 1;

        /**
         * The view will parallax scroll at the specified multiplier.
         */
        public static final int COLLAPSE_MODE_PARALLAX = 2;

        private int collapseMode = COLLAPSE_MODE_OFF;
        /**
         * Not read from attributes, so every parallax child moves at 0.7 unless changed in code.
         */
        float parallaxMultiplier = 0.7f;

        public LayoutParams(final int width, final int height) {
            super(width, height);
        }

        public LayoutParams(final Context context, final AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.DdCollapsingBarLayout_LayoutParams);
            collapseMode = a.getInt(
                    R.styleable.DdCollapsingBarLayout_LayoutParams_dd_collapseMode,
                    COLLAPSE_MODE_OFF);
            // overlapTop is a pixel size, 0 by default; it pulls an off child up over whatever
            // sits above it.
            overlapTop = a.getDimensionPixelSize(
                    R.styleable.DdCollapsingBarLayout_LayoutParams_dd_overlapTop, 0);
            a.recycle();
        }

        /**
         * Only the size and margins carry over; collapseMode and overlapTop keep their defaults
         * even if p is one of these LayoutParams.
         */
        public LayoutParams(final ViewGroup.LayoutParams p) {
            super(p);
            if (p instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
                leftMargin = m.leftMargin;
                topMargin = m.topMargin;
                rightMargin = m.rightMargin;
                bottomMargin = m.bottomMargin;
            }
        }

        /**
         * Returns the requested collapse mode.
         *
         * @return one of {@link #COLLAPSE_MODE_OFF}, {@link #COLLAPSE_MODE_PIN} or
         * {@link #COLLAPSE_MODE_PARALLAX}.
         */
        public int getCollapseMode() {
            return collapseMode;
        }

        private int overlapTop;
    }
}
