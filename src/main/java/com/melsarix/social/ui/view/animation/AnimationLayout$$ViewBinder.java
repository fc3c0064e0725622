/*
 * ButterKnife binder for AnimationLayout: bind looks up each annotated view by id in the inflated
 * layout, casts it to the field's type and assigns it, and wires the blank area's click to rvNull;
 * unbind clears the fields.
 */
package com.melsarix.social.ui.view.animation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AnimationLayout$$ViewBinder<T extends AnimationLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_animation, "field 'mAnimationView'");
    target.mAnimationView = finder.castView(view, R.id.image_animation, "field 'mAnimationView'");
    view = finder.findRequiredView(source, R.id.an_txt, "field 'mAnTxt'");
    target.mAnTxt = finder.castView(view, R.id.an_txt, "field 'mAnTxt'");
    view = finder.findRequiredView(source, R.id.iv_bar_animation, "field 'mIvBar'");
    target.mIvBar = finder.castView(view, R.id.iv_bar_animation, "field 'mIvBar'");
    view = finder.findRequiredView(source, R.id.tv_auto, "field 'mTvAuto'");
    target.mTvAuto = finder.castView(view, R.id.tv_auto, "field 'mTvAuto'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mActionBar'");
    target.mActionBar = view;
    view = finder.findRequiredView(source, R.id.rv_null, "method 'rvNull'");
    // The debouncing listener ignores a click that follows another too closely before rvNull runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.rvNull();
      }
    });
  }

  /**
   * Only fields are cleared and the click listener stays on the view; showError's null check
   * covers calls made after this.
   */
  @Override public void unbind(T target) {
    target.mAnimationView = null;
    target.mAnTxt = null;
    target.mIvBar = null;
    target.mTvAuto = null;
    target.mActionBar = null;
  }
}
