/*
 * Connects VideoPlayerActivity's annotated fields to views found by id and routes four click
 * handlers to its methods. bind must run before any field is used. unbind clears the fields but
 * leaves the listeners on the views.
 */
package com.melsarix.social.video.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view; the description string names the field and method in the
    // error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surface_view, "field 'surfaceView'");
    // The confirm button both fills sureBt and triggers uploadVideo.
    view = finder.findRequiredView(source, R.id.sure_bt, "field 'sureBt' and method 'uploadVideo'");
    target.sureBt = finder.castView(view, R.id.sure_bt, "field 'sureBt'");
    // Debounced listeners drop taps that repeat too quickly, so uploadVideo and the other handlers
    // run once per tap.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadVideo();
          }
        });
    view = finder.findRequiredView(source, R.id.tobbar_title_tv, "field 'tobbarTitleTv'");
    target.tobbarTitleTv = finder.castView(view, R.id.tobbar_title_tv, "field 'tobbarTitleTv'");
    view = finder.findRequiredView(source, R.id.sure_rl, "field 'sureRl'");
    target.sureRl = finder.castView(view, R.id.sure_rl, "field 'sureRl'");
    view = finder.findRequiredView(source, R.id.user_icon_iv, "field 'userIconIv'");
    target.userIconIv = finder.castView(view, R.id.user_icon_iv, "field 'userIconIv'");
    view = finder.findRequiredView(source, R.id.tobbar_user_desc, "field 'tobbarUserDesc'");
    target.tobbarUserDesc = finder.castView(view, R.id.tobbar_user_desc, "field 'tobbarUserDesc'");
    // A tap on the error layout restarts playback through rePlay.
    view = finder.findRequiredView(source, R.id.play_error_rl, "field 'playErrorRl' and method 'rePlay'");
    target.playErrorRl = finder.castView(view, R.id.play_error_rl, "field 'playErrorRl'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.rePlay();
          }
        });
    view = finder.findRequiredView(source, R.id.middle_rl, "field 'middle_rl'");
    target.middle_rl = finder.castView(view, R.id.middle_rl, "field 'middle_rl'");
    view = finder.findRequiredView(source, R.id.topbar_rl, "field 'topbarRl'");
    target.topbarRl = finder.castView(view, R.id.topbar_rl, "field 'topbarRl'");
    // The cancel icon closes the screen through back.
    view = finder.findRequiredView(source, R.id.cancle_iv, "field 'cancleIv' and method 'back'");
    target.cancleIv = finder.castView(view, R.id.cancle_iv, "field 'cancleIv'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.back();
          }
        });
    // A tap on the video area goes to touchBack, which closes the screen only in viewer mode.
    view = finder.findRequiredView(source, R.id.vidoeplay_rl, "field 'vidoeplayRl' and method 'touchBack'");
    target.vidoeplayRl = finder.castView(view, R.id.vidoeplay_rl, "field 'vidoeplayRl'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.touchBack();
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the target holds no view references after unbind; each field set
    // in bind must be cleared here as well.
    target.surfaceView = null;
    target.sureBt = null;
    target.tobbarTitleTv = null;
    target.sureRl = null;
    target.userIconIv = null;
    target.tobbarUserDesc = null;
    target.playErrorRl = null;
    target.middle_rl = null;
    target.topbarRl = null;
    target.cancleIv = null;
    target.vidoeplayRl = null;
  }
}
