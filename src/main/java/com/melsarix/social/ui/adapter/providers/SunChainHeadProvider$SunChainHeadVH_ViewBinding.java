/*
 * Binds a SunChainHeadVH's three text fields, uuid, amount and lovePoint, to the views with
 * matching IDs in its source view. unbind clears them and the stored holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SunChainHeadProvider$SunChainHeadVH_ViewBinding<T extends SunChainHeadProvider.SunChainHeadVH> implements Unbinder {
    protected T target;

    public SunChainHeadProvider$SunChainHeadVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the view is absent or of the wrong type.
        target.uuid = Utils.findRequiredViewAsType(source, R.id.uuid, "field 'uuid'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.lovePoint = Utils.findRequiredViewAsType(source, R.id.love_point, "field 'lovePoint'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Repeated unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.uuid = null;
        target.amount = null;
        target.lovePoint = null;

        this.target = null;
    }
}
