// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, an IjkPlayer-based player not on Maven Central):
// a frame that holds the media url, the playback state and the controller view. No decoding happens here
// (playback is a device job): start() marks the player as the active one and playing, pause()/restart()/
// release() move the state, and each change is passed to the controller.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    private int mPlayerType = TYPE_IJK;
    private int mCurrentState = STATE_IDLE;
    private String mUrl;
    private Map<String, String> mHeaders;
    private NiceVideoPlayerController mController;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setController(NiceVideoPlayerController controller) {
        removeView(mController);
        mController = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setNiceVideoPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.onPlayStateChanged(mCurrentState);
        }
    }

    public NiceVideoPlayerController getController() {
        return mController;
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    public void start() {
        if (mCurrentState == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            setState(mUrl == null || mUrl.isEmpty() ? STATE_ERROR : STATE_PLAYING);
        }
    }

    public void restart() {
        if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void release() {
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(null);
        }
        setState(STATE_IDLE);
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }
}
