/*
 * Shows the pull-to-refresh header: a frame animation beside a status label, looked up by id once
 * inflation finishes. The SwipeRefreshTrigger and SwipeTrigger callbacks switch the label between
 * pull, release, refreshing and done texts. onRefresh() starts the animation, and onReset() stops it
 * and resets the label. Every callback
 * first checks that both views exist, so a layout without them leaves the header inert.
 */
package com.melsarix.social.ui.view.swap;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.melsarix.social.R;

public class QSCRefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {

    @Bind(R.id.ivRefresh)
    ImageView mIvRefresh;
    @Bind(R.id.tv_status)
    TextView mTextView;

    private AnimationDrawable animation;
    /**
     * Last laid-out height, zero until the first layout pass; it is the pull/release threshold in
     * a(int, boolean, boolean).
     */
    private int height;

    public QSCRefreshHeaderView(Context context) {
        this(context, null);
    }

    public QSCRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QSCRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up directly here, so the fields are set as soon as the children
        // exist.
        mIvRefresh = (ImageView) findViewById(R.id.ivRefresh);
        mTextView = (TextView) findViewById(R.id.tv_status);
        if (areViewsMissing()) {
            return;
        }
        mTextView.setText("正在刷新...");
        mIvRefresh.setImageResource(R.drawable.header_animation);
        // This cast holds only while header_animation is an animation-list; the same instance is
        // started and stopped by the callbacks.
        animation = (AnimationDrawable) mIvRefresh.getDrawable();
    }

    private boolean areViewsMissing() {
        return !(null != mIvRefresh && null != mTextView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
    }

    @Override
    public void onRefresh() {
        if (areViewsMissing()) {
            return;
        }
        mTextView.setText("正在刷新...");
        // Checking isRunning keeps a repeated onRefresh() call from restarting the frame sequence
        // mid-refresh.
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    @Override
    public void onPrepare() {
        if (areViewsMissing()) {
            return;
        }
        mTextView.setText("下拉刷新...");
    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {
        if (areViewsMissing()) {
            return;
        }
        // With height 80, yScroll 50 shows 下拉刷新..., 100 shows 释放刷新..., and exactly 80 matches
        // neither branch and keeps the previous text.
        if (isComplete) {
            mTextView.setText("下拉刷新...");
        } else if (yScroll < height) {
            mTextView.setText("下拉刷新...");
        } else if (yScroll > height) {
            mTextView.setText("释放刷新...");
        }
    }

    @Override
    public void onRelease() {
        if (areViewsMissing()) {
            return;
        }
        mTextView.setText("正在刷新...");
    }

    @Override
    public void onComplete() {
        if (areViewsMissing()) {
            return;
        }
        mTextView.setText("刷新完成...");
    }

    @Override
    public void onReset() {
        if (areViewsMissing()) {
            return;
        }
        // Stopping only a running animation keeps onReset() harmless when no onRefresh() preceded it.
        if (animation.isRunning()) {
            animation.stop();
        }
        mTextView.setText("下拉刷新...");
    }

}
