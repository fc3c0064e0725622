/*
 * Finds the four views of ProjectDetailSaleDetailFragment by id in the inflated layout, casts them
 * and stores them in its fields. unbind sets the fields back to null.
 */
package com.melsarix.social.project.detail.sale;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.animation.AnimationLayout;

public class ProjectDetailSaleDetailFragment$$ViewBinder<T extends ProjectDetailSaleDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails on a type
    // mismatch. The quoted field name appears in those error messages.
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = (NestedScrollView) finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.rl_web_h5, "field 'rlWebH5'");
    target.rlWebH5 = (LinearLayout) finder.castView(view, R.id.rl_web_h5, "field 'rlWebH5'");
    view = finder.findRequiredView(source, R.id.animationLayout, "field 'mAnimationLayout'");
    target.mAnimationLayout = (AnimationLayout) finder.castView(view, R.id.animationLayout, "field 'mAnimationLayout'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * After this, the fragment's onDestroy relies on its null checks for contentContainer and
   * webView.
   */
  @Override public void unbind(T target) {
    target.contentContainer = null;
    target.rlWebH5 = null;
    target.mAnimationLayout = null;
    target.webView = null;
  }
}
