/*
 * Connects ProjectDetailSaleDetailFragment's four view fields to the inflated layout and later
 * clears them. The constructor looks up each id with findRequiredViewAsType, which fails if the
 * view is missing or has the wrong type. unbind sets every field and the stored target to null, so
 * a second call throws IllegalStateException.
 */
package com.melsarix.social.project.detail.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.animation.AnimationLayout;

public class ProjectDetailSaleDetailFragment_ViewBinding<T extends ProjectDetailSaleDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectDetailSaleDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", NestedScrollView.class);
    target.rlWebH5 = Utils.findRequiredViewAsType(source, R.id.rl_web_h5, "field 'rlWebH5'", LinearLayout.class);
    target.mAnimationLayout = Utils.findRequiredViewAsType(source, R.id.animationLayout, "field 'mAnimationLayout'", AnimationLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentContainer = null;
    target.rlWebH5 = null;
    target.mAnimationLayout = null;
    target.webView = null;

    this.target = null;
  }
}
