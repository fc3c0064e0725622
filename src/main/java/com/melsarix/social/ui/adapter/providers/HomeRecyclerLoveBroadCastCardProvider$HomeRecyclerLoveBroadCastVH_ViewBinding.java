/*
 * Wires a HomeRecyclerLoveBroadCastVH to its seven views by id in the constructor and clears them
 * in unbind. A lookup fails with an exception naming the field when the view is absent or, for the
 * typed lookups, of the wrong type. unbind nulls the fields and the stored target, so a second
 * call throws instead of running again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeRecyclerLoveBroadCastCardProvider$HomeRecyclerLoveBroadCastVH_ViewBinding<T extends HomeRecyclerLoveBroadCastCardProvider.HomeRecyclerLoveBroadCastVH>
        implements Unbinder {
    protected T target;

    public HomeRecyclerLoveBroadCastCardProvider$HomeRecyclerLoveBroadCastVH_ViewBinding(T target,
            View source) {
        this.target = target;

        target.ciIcon = Utils.findRequiredViewAsType(source, R.id.ci_icon,
                "field 'ciIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name,
                "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'tvContent'", TextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help,
                "field 'tvHelp'", TextView.class);
        // vTopLine is declared as a plain View on the holder, so only its presence is checked
        // here, not its class.
        target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line,
                "field 'vTopLine'");
        target.rlProject = Utils.findRequiredViewAsType(source,R.id.rl_project,"field 'rlProject'",RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ciIcon = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvHelp = null;
        target.vTopLine = null;
        target.rlProject = null;

        // Clearing target is what lets the null check above detect a repeated unbind.
        this.target = null;
    }
}
