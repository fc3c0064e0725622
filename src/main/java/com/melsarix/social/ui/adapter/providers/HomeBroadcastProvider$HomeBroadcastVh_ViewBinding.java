/*
 * ButterKnife-style binder that wires the broadcast card holder's view fields to views in an
 * inflated item layout and later clears them. The constructor fills each field from the source
 * view, and unbind() nulls them again. Calls must go constructor first, then unbind() at most
 * once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

/**
 * The type parameter lets the same binder serve any subclass of HomeBroadcastVh, since only the
 * declared fields are touched.
 */
public class HomeBroadcastProvider$HomeBroadcastVh_ViewBinding<T extends HomeBroadcastProvider.HomeBroadcastVh> implements Unbinder {
  /**
   * Held so that unbind() can reach the holder; it is set to null once unbinding finishes.
   */
  protected T target;

  /**
   * Each lookup goes through ButterKnife's findRequired helpers, which throw instead of returning
   * null when the id is missing from source or the view has the wrong type. Every field is
   * therefore non-null after construction.
   */
  public HomeBroadcastProvider$HomeBroadcastVh_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'tvHelpNum'", TextView.class);
    target.ciIcon = Utils.findRequiredViewAsType(source, R.id.ci_icon, "field 'ciIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitleCard = Utils.findRequiredViewAsType(source, R.id.tv_title_card, "field 'tvTitleCard'", TextView.class);
    target.tvContentCard = Utils.findRequiredViewAsType(source, R.id.tv_content_card, "field 'tvContentCard'", TextView.class);
    target.tvHelpCard = Utils.findRequiredViewAsType(source, R.id.tv_help_card, "field 'tvHelpCard'", TextView.class);
    // vTopLine is declared as a plain View, so no type check or cast is needed.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local so the null check and the field clearing all act on one
    // reference.
    T target = this.target;
    // A second unbind() fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHelp = null;
    target.tvCity = null;
    target.tvHelpNum = null;
    target.ciIcon = null;
    target.tvName = null;
    target.tvTitleCard = null;
    target.tvContentCard = null;
    target.tvHelpCard = null;
    target.vTopLine = null;
    target.rlProject = null;

    // Clearing the target is what makes a repeated unbind() hit the exception above.
    this.target = null;
  }
}
