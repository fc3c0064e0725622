/*
 * Base class for indicators placed in PullRefreshLayout's container. It keeps the owning layout so
 * that subclasses can read its offsets, and declares the hooks the owner calls while pulling and
 * animating.
 */
package com.solnedex.base.pullrefreshlayout;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.widget.FrameLayout;

public abstract class RefreshLayout extends FrameLayout implements Animatable {

    protected PullRefreshLayout pullRefreshLayout;
    protected Context context;

    public RefreshLayout(Context context, PullRefreshLayout pullRefreshLayout) {
        super(context);
        this.pullRefreshLayout = pullRefreshLayout;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setWillNotDraw(false);
    }

    public PullRefreshLayout getRefreshLayout() {
        return pullRefreshLayout;
    }

    public abstract void setPercent(float percent);

    public abstract void setColor(int color);

    public abstract void setOffsetTop(int offset);

    /**
     * Receives the absolute target top; the flag is true only when the top is reported on release.
     */
    public abstract void setOffsetTopAndNotify(int offset, boolean requiresUpdate);

}
