/*
 * Plays one video URL on a SurfaceView in a loop and tells a VideoPlayerView when loading ends.
 * The constructor builds the MediaPlayer and registers for surface callbacks. surfaceCreated then
 * calls preparePlayback, which resets the player and prepares it in the background, and onPrepared
 * starts playback and hides loading. onCompletion prepares again, so the video repeats until
 * stopPlayback or onDestroy.
 */
package com.melsarix.social.upload.cos;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.video.view.VideoPlayerView;

public class VideoPlayer extends BasePresenter implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private String videoUrl;
    private SurfaceView surfaceView;
    private VideoPlayerView videoView;

    public VideoPlayer(Context context, VideoPlayerView videoPlayerView, SurfaceView surfaceView, String videoUrl) {
        super(context);
        this.videoView = videoPlayerView;
        this.surfaceView = surfaceView;
        this.videoUrl = videoUrl;
        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setKeepScreenOn(true);
        // Playback is started from surfaceCreated, so nothing plays before the surface exists.
        holder.addCallback(this);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Looping is done by a full reset and a new background prepare of the URL, so hideLoading
        // runs again on each pass.
        preparePlayback();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // The player was never started or had failed, so there is nothing to stop.
            }
            // After release this player must not be used again. A later stopPlayback or
            // preparePlayback call fails inside its own catch block.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        videoView.hideLoading();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        preparePlayback();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void stopPlayback() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // The player was never started or had failed, so there is nothing to stop.
        }
    }

    public void preparePlayback() {
        try {
            // reset returns the player to idle from any state, which lets this run again after
            // completion or stopPlayback.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDisplay(holder);
            mediaPlayer.prepareAsync();
        }catch (Exception e) {
            // A bad URL or a state error is logged, and loading is hidden so the view does not
            // wait forever.
            Log.e("VideoPlayer", "Unable to prepare video playback", e);
            videoView.hideLoading();
        }
    }
}
