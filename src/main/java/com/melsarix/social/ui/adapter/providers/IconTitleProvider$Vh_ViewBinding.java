/*
 * Wires an IconTitleProvider.Vh to its icon, badge title and root layout. The constructor looks
 * each view up by id and stores it on the holder, failing with an exception that names the field
 * if a view is missing or of another type. unbind drops those references and then the target, so a
 * second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.BadgeTextView;

public class IconTitleProvider$Vh_ViewBinding<T extends IconTitleProvider.Vh> implements Unbinder {
    protected T target;

    public IconTitleProvider$Vh_ViewBinding(T target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon,
                "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", BadgeTextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root,
                "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvTitle = null;
        target.rlRoot = null;

        this.target = null;
    }
}
