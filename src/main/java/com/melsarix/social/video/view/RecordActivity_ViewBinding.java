package com.melsarix.social.video.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

/**
 * Binds the recorder's view fields; every lookup is required.
 */
public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  public RecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageView.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.rl_topLayout, "field 'topPanel'", RelativeLayout.class);
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomPanel'", LinearLayout.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.button_recorder_finish, "field 'finishButton'", ImageButton.class);
    target.beautyButton = Utils.findRequiredViewAsType(source, R.id.preferences_filter, "field 'beautyButton'", ImageView.class);
    target.flipCameraButton = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'flipCameraButton'", ImageView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.image_button_recorder, "field 'recordButton'", ImageButton.class);
    target.longPressButton = Utils.findRequiredViewAsType(source, R.id.image_button_recorder_long_press, "field 'longPressButton'", ImageButton.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'hintText'", TextView.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", TimelineTimeLayout.class);
    target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", TimeProgress.class);
    target.timeBalloonText = Utils.findRequiredViewAsType(source, R.id.time_balloon, "field 'timeBalloonText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backButton = null;
    target.topPanel = null;
    target.bottomPanel = null;
    target.finishButton = null;
    target.beautyButton = null;
    target.flipCameraButton = null;
    target.recordButton = null;
    target.longPressButton = null;
    target.hintText = null;
    target.timeline = null;
    target.timeProgress = null;
    target.timeBalloonText = null;

    this.target = null;
  }
}
