/*
 * Plays the video at videoPath on a SurfaceView in a loop. Playback starts when the surface is
 * created, and each prepareAsync ends in onPrepared, which starts the player. onCompletion then
 * resets and prepares again, so the clip repeats until stopPlayback or release.
 */
package com.melsarix.social.video.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.video.view.PlayerView;

/**
 * 视频回放器
 *
 */
public class VideoPlayer extends BaseInteraction implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private SurfaceView surfaceView;
    private PlayerView playerView;
    private String videoPath;

    public VideoPlayer(Context context, PlayerView playerView ,SurfaceView surfaceView, String videoPath) {
        super(context);

        this.playerView = playerView;
        this.surfaceView = surfaceView;
        this.videoPath = videoPath;
        initPlayer();
    }


    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        holder = surfaceView.getHolder();
        // The holder keeps the screen on while the surface is shown, and its callbacks drive
        // startPlayback.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setKeepScreenOn(true);
        holder.addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs again whenever the surface is recreated, so playback stopped in onPause starts over
        // from the beginning.
        startPlayback();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * 开始播放
     */
    public void startPlayback(){
        try{
            // reset returns the player to its idle state so it can be set up again after a stop or
            // a completion. Any exception during setup is caught, and playback then does not
            // start.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDisplay(holder);
            mediaPlayer.prepareAsync();
        }catch (Exception e){
            playerView.showNetworkError();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        startPlayback();
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        mediaPlayer.stop();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    /**
     * 销毁操作
     */
    @Override
    public void release() {
        // The player is stopped and then released; it must not be used afterwards.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not yet prepared; nothing to stop
            }
            mediaPlayer.release();
        }
        super.release();
    }
}
