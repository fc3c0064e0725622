// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, an IjkPlayer-based player not on Maven Central):
// the controller view of the app's fork: cover image, title, length, a play/pause button, and the "next episode"
// strip (cover, title, episode count). Play-state changes go to the OnPayStateChangeListener (the fork's name);
// the media size is kept for the player's data-usage notice.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    public interface OnPayStateChangeListener {
        void onPayStateChange(int state);
    }

    public interface OnNextSetClickListener {
        void onNextSetClick(View v);
    }

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLength;
    private final TextView mStart;
    private final LinearLayout mNextSet;
    private final ImageView mNextSetImg;
    private final TextView mNextSetTitle;
    private final TextView mSetNum;
    private OnPayStateChangeListener mPayStateListener;
    private OnNextSetClickListener mNextSetClickListener;
    private List<Clarity> mClarities;
    private boolean mShowNextSetTip;
    private long mMediaSize;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = text(context, Gravity.TOP | Gravity.START);
        mLength = text(context, Gravity.BOTTOM | Gravity.END);
        mStart = text(context, Gravity.CENTER);
        mStart.setOnClickListener(this);
        mNextSet = new LinearLayout(context);
        mNextSet.setGravity(Gravity.CENTER_VERTICAL);
        mNextSet.setVisibility(GONE);
        mNextSet.setOnClickListener(this);
        int size = NiceUtil.dp2px(context, 40);
        mNextSetImg = new ImageView(context);
        mNextSet.addView(mNextSetImg, new LinearLayout.LayoutParams(size, size));
        mNextSetTitle = new TextView(context);
        mNextSetTitle.setTextColor(Color.WHITE);
        mNextSet.addView(mNextSetTitle);
        mSetNum = new TextView(context);
        mSetNum.setTextColor(Color.WHITE);
        mNextSet.addView(mSetNum);
        addView(mNextSet, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    private TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        int padding = NiceUtil.dp2px(context, 8);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView imageView() {
        return mImage;
    }

    public void setLenght(long length) {
        long seconds = length / 1000;
        mLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /** Several clarities: the one at defaultClarityIndex is played. */
    public void setClarity(List<Clarity> clarities, int defaultClarityIndex) {
        mClarities = clarities;
        if (clarities != null && defaultClarityIndex < clarities.size() && mNiceVideoPlayer != null) {
            mNiceVideoPlayer.setUp(clarities.get(defaultClarityIndex).videoUrl, null);
        }
    }

    @Override
    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        super.setNiceVideoPlayer(niceVideoPlayer);
        if (mClarities != null && !mClarities.isEmpty() && niceVideoPlayer.getUrl() == null) {
            niceVideoPlayer.setUp(mClarities.get(0).videoUrl, null);
        }
    }

    public void setOnPayStateChangeListener(OnPayStateChangeListener listener) {
        mPayStateListener = listener;
    }

    public void setNextSetClickListener(OnNextSetClickListener listener) {
        mNextSetClickListener = listener;
    }

    /** Shows or hides the next-episode strip. */
    public void setNextSetVisible(boolean visible) {
        mNextSet.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Whether the next-episode strip is announced before the end of playback. */
    public void setShowNextSetTip(boolean show) {
        mShowNextSetTip = show;
    }

    /** Fills the next-episode strip: cover url (not loaded here, see getNextSetImg) and title. */
    public void setNextSet(String imageUrl, String title) {
        mNextSetImg.setImageDrawable(null);
        setNextSetTitle(title);
    }

    public ImageView getNextSetImg() {
        return mNextSetImg;
    }

    public void setNextSetTitle(String title) {
        mNextSetTitle.setText(title);
    }

    public void setSetNum(int setNum) {
        mSetNum.setText(String.format(Locale.CHINA, " 共%d集", setNum));
    }

    public void setMediaSize(long mediaSize) {
        mMediaSize = mediaSize;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        mStart.setText(playState == NiceVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        mImage.setVisibility(playState == NiceVideoPlayer.STATE_IDLE ? VISIBLE : GONE);
        if (mPayStateListener != null) {
            mPayStateListener.onPayStateChange(playState);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mNextSet) {
            if (mNextSetClickListener != null) {
                mNextSetClickListener.onNextSetClick(v);
            }
        } else if (mNiceVideoPlayer != null) {
            if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.restart();
            }
        }
    }
}
