/*
 * Connects Vh's view fields to the views in an inflated row. bind looks up each id through the
 * Finder, which requires the view to exist and is given the field name to report, then casts it to
 * the field's declared type. unbind sets the same eight fields back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSimpleItemProvider$Vh$$ViewBinder<T extends ProjectSimpleItemProvider.Vh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair does a lookup and then a cast; the string names the target field for the Finder's
    // reporting.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.update_time, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.update_time, "field 'tvUpdateTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.tv_common_action, "field 'tvCommonAction'");
    target.tvCommonAction = finder.castView(view, R.id.tv_common_action, "field 'tvCommonAction'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'");
    target.tvZxPromptDetail = finder.castView(view, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so none of them points at the row's views any longer.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvUpdateTime = null;
    target.tvState = null;
    target.ivRedDot = null;
    target.tvCommonAction = null;
    target.rlRoot = null;
    target.tvZxPromptDetail = null;
  }
}
