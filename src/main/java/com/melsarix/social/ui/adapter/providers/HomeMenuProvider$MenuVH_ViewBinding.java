/*
 * Finds the root layout, icon and title of a home menu row by id and stores them in a MenuVH.
 * unbind nulls those three fields and the stored target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeMenuProvider$MenuVH_ViewBinding<T extends HomeMenuProvider.MenuVH> implements Unbinder {
    protected T target;

    public HomeMenuProvider$MenuVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, naming the field
        // in the error.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llRoot = null;
        target.ivIcon = null;
        target.tvTitle = null;

        this.target = null;
    }
}
