/*
 * Binds the views of an AnimationLayout to its fields and routes clicks on the error area to its
 * rvNull method. The constructor looks up each view by id in the source view and assigns it;
 * unbind clears the same fields and the click listener. It may run only once per instance, since a
 * second call throws.
 */
package com.melsarix.social.ui.view.animation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AnimationLayout_ViewBinding<T extends AnimationLayout> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View rvNullView;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or has the wrong
   * type.
   */
  public AnimationLayout_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.image_animation, "field 'mAnimationView'", ImageView.class);
    target.mAnTxt = Utils.findRequiredViewAsType(source, R.id.an_txt, "field 'mAnTxt'", TextView.class);
    target.mIvBar = Utils.findRequiredViewAsType(source, R.id.iv_bar_animation, "field 'mIvBar'", ImageButton.class);
    target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    target.mActionBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'mActionBar'");
    rvNullView = Utils.findRequiredView(source, R.id.rv_null, "method 'rvNull'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call rvNull
    // twice.
    rvNullView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rvNull();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnimationView = null;
    target.mAnTxt = null;
    target.mIvBar = null;
    target.mTvAuto = null;
    target.mActionBar = null;

    rvNullView.setOnClickListener(null);
    rvNullView = null;

    this.target = null;
  }
}
