/*
 * Connects PublishProjectDynamicActivity's fields to its layout views and routes taps on the
 * default image to the activity's onClick. The constructor finds each of the six views and keeps
 * the default image view in its own field, so unbind can later remove the click listener attached
 * here. unbind then nulls the target's fields and the target itself, so a second call throws.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class PublishProjectDynamicActivity_ViewBinding<T extends PublishProjectDynamicActivity> implements Unbinder {
  protected T target;

  private View defaultImageView;

  public PublishProjectDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_update_content, "field 'etContent'", EditText.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    View view;
    // Looked up untyped first so the same view can be cast into the field and also given the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_default_img, "field 'ivDefaultImg' and method 'onClick'");
    target.ivDefaultImg = Utils.castView(view, R.id.iv_default_img, "field 'ivDefaultImg'", ImageView.class);
    defaultImageView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.v_upload_image, "field 'uploadImageView'", UploadImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.etContent = null;
    target.tvRealName = null;
    target.ivDefaultImg = null;
    target.uploadImageView = null;
    target.tvNumber = null;

    // Detaching the listener releases the anonymous class that holds the target.
    defaultImageView.setOnClickListener(null);
    defaultImageView = null;

    this.target = null;
  }
}
