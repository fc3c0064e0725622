/*
 * Wires the six views of a broadcast card row into a HomeLoveBroadCastVH, then releases them. The
 * constructor looks up each view by id under the given root and stores it in the matching holder
 * field. unbind nulls those fields and the stored target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeLoveBroadCastCardProvider$HomeLoveBroadCastVH_ViewBinding<T extends HomeLoveBroadCastCardProvider.HomeLoveBroadCastVH> implements Unbinder {
    protected T target;

    public HomeLoveBroadCastCardProvider$HomeLoveBroadCastVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'tvHelpNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of the first call, a second unbind throws, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.icon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvHelp = null;
        target.tvCity = null;
        target.tvHelpNum = null;

        this.target = null;
    }
}
