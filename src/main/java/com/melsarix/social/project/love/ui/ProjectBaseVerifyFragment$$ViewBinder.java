/*
 * Binder for the verification fragment, built on the base binder. bind calls super first so the
 * six base views are bound, then looks up the verify tip image and its layout; unbind clears the
 * base fields through super and then these two. Both ids are required, so the verification layout
 * must contain them alongside the base views.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBaseVerifyFragment$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectBaseVerifyFragment> extends com.melsarix.social.project.love.ui.EditBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_verify_tip, "field 'ivVerifyTip'");
    target.ivVerifyTip = finder.castView(view, R.id.iv_verify_tip, "field 'ivVerifyTip'");
    view = finder.findRequiredView(source, R.id.ll_verify_tip, "field 'llVerifyTip'");
    target.llVerifyTip = finder.castView(view, R.id.ll_verify_tip, "field 'llVerifyTip'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.ivVerifyTip = null;
    target.llVerifyTip = null;
  }
}
