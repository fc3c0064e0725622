/*
 * Wires VideoPlayerActivity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id in the source view, casts it and assigns it to the target's
 * field. For the four clickable views it also installs listeners that call back into the
 * activity's back, rePlay, uploadVideo and touchBack methods. unbind clears every field and
 * listener, and a second call to it throws.
 */
package com.melsarix.social.video.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View sureBtView;
  private View playErrorView;
  private View cancleView;
  private View videoPlayView;

  public VideoPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // A required lookup throws when the id is not found, using this description to name the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.sure_bt, "field 'sureBt' and method 'uploadVideo'");
    target.sureBt = Utils.castView(view, R.id.sure_bt, "field 'sureBt'", Button.class);
    sureBtView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls uploadVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadVideo();
      }
    });
    target.tobbarTitleTv = Utils.findRequiredViewAsType(source, R.id.tobbar_title_tv, "field 'tobbarTitleTv'", TextView.class);
    target.sureRl = Utils.findRequiredViewAsType(source, R.id.sure_rl, "field 'sureRl'", RelativeLayout.class);
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'userIconIv'", CircleImageView.class);
    target.tobbarUserDesc = Utils.findRequiredViewAsType(source, R.id.tobbar_user_desc, "field 'tobbarUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_error_rl, "field 'playErrorRl' and method 'rePlay'");
    target.playErrorRl = Utils.castView(view, R.id.play_error_rl, "field 'playErrorRl'", RelativeLayout.class);
    playErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePlay();
      }
    });
    target.middle_rl = Utils.findRequiredViewAsType(source, R.id.middle_rl, "field 'middle_rl'", RelativeLayout.class);
    target.topbarRl = Utils.findRequiredViewAsType(source, R.id.topbar_rl, "field 'topbarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancle_iv, "field 'cancleIv' and method 'back'");
    target.cancleIv = Utils.castView(view, R.id.cancle_iv, "field 'cancleIv'", ImageView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.vidoeplay_rl, "field 'vidoeplayRl' and method 'touchBack'");
    target.vidoeplayRl = Utils.castView(view, R.id.vidoeplay_rl, "field 'vidoeplayRl'", RelativeLayout.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touchBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of dereferencing the views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Detaching the listeners stops the views, which may outlive the activity, from calling into
    // it.
    sureBtView.setOnClickListener(null);
    sureBtView = null;
    playErrorView.setOnClickListener(null);
    playErrorView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;

    this.target = null;
  }
}
