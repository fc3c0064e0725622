/*
 * Looks up the rank image, amount and name views of a love map row by id and stores them in a
 * HomeLoveMapVH. unbind nulls those three fields and the stored target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeLoveMapProvider$HomeLoveMapVH_ViewBinding<T extends HomeLoveMapProvider.HomeLoveMapVH> implements Unbinder {
    protected T target;

    public HomeLoveMapProvider$HomeLoveMapVH_ViewBinding(T target, View source) {
        this.target = target;

        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivRank = null;
        target.tvAmount = null;
        target.tvName = null;

        this.target = null;
    }
}
