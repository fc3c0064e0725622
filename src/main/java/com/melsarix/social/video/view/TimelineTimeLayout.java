/*
 * A RelativeLayout that holds a time balloon and a TimeProgress passed in through bindViews. It
 * forwards the duration range and pause marks to the progress view and slides the balloon
 * horizontally to follow a progress fraction. bindViews must be called before the other methods,
 * since they use the bound views.
 */
package com.melsarix.social.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.social.R;

public class TimelineTimeLayout extends RelativeLayout {

    TextView balloonText;
    TimeProgress progress;
    long maxDurationMs = 0;
    long minDurationMs = 0;

    public TimelineTimeLayout(Context context) {
        this(context, null);
    }

    public TimelineTimeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindViews(TextView balloonText, TimeProgress progress) {
        this.balloonText = balloonText;
        // The balloon starts hidden; setProgress moves it but never makes it visible.
        this.balloonText.setVisibility(INVISIBLE);
        this.progress = progress;
        this.progress.setVisibility(VISIBLE);
    }

    public void setDurationRange(long minMs, long maxMs) {
        this.minDurationMs = minMs;
        this.maxDurationMs = maxMs;
        progress.setDurationRange(minMs, maxMs);
    }

    public void setPause(long durationMs) {
        progress.setPause(durationMs);
    }

    /**
     * 按进度比例移动时间气泡
     * @param progressPercent 进度比例
     */
    public void setProgress(float progressPercent) {
        int width = getWidth();
        // progressPercent is a fraction of the width, e.g. 0.5 on a 600 px layout gives x = 300.
        float scrollX = width * progressPercent;
        int balloonWidth = balloonText.getWidth();
        // 在右边时显示为左边背景
        if (balloonWidth + scrollX < width) {
            balloonText.setBackgroundResource(R.mipmap.recorder_qupai_time_balloon_tip_bg_left);
            balloonText.setX(scrollX);
        } else {
            balloonText.setBackgroundResource(R.mipmap.recorder_qupai_time_balloon_tip_bg_right);
            balloonText.setX(scrollX - balloonWidth);
        }
    }
}
