/*
 * Connects a DraftProjectItemProvider.Vh to seven views of the project list row: root layout,
 * icon, title, update time, state, red dot and action text. Each lookup throws if its id is
 * missing from the source, naming the field in the message. unbind nulls all seven fields and then
 * target, so it may run once; calling it again throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DraftProjectItemProvider$Vh_ViewBinding<T extends DraftProjectItemProvider.Vh>
        implements Unbinder {
    protected T target;

    public DraftProjectItemProvider$Vh_ViewBinding(
        T target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The update-time field is looked up by the id update_time, not by a tv_-prefixed id.
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
        target.tvCommonAction = Utils.findRequiredViewAsType(source, R.id.tv_common_action, "field 'tvCommonAction'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlRoot = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvUpdateTime = null;
        target.tvState = null;
        target.ivRedDot = null;
        target.tvCommonAction = null;

        this.target = null;
    }
}
