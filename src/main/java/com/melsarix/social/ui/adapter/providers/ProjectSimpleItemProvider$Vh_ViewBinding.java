/*
 * Looks up each of the row's child views in the source view by resource id and stores it in the
 * matching field of a ProjectSimpleItemProvider.Vh, then clears those fields again on unbind.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted
 * field name goes into that error. The binding keeps its target only until unbind, so it can be
 * unbound once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSimpleItemProvider$Vh_ViewBinding<T extends ProjectSimpleItemProvider.Vh> implements Unbinder {
  protected T target;

  public ProjectSimpleItemProvider$Vh_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.tvCommonAction = Utils.findRequiredViewAsType(source, R.id.tv_common_action, "field 'tvCommonAction'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvZxPromptDetail = Utils.findRequiredViewAsType(source, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvUpdateTime = null;
    target.tvState = null;
    target.ivRedDot = null;
    target.tvCommonAction = null;
    target.rlRoot = null;
    target.tvZxPromptDetail = null;

    // Dropping the holder reference marks this binding as spent for the check above.
    this.target = null;
  }
}
