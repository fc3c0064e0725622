/*
 * Binds a PropertyButtonVH's button container and label to views found in the item layout, and
 * clears them again on unbind. The constructor fails if either view id is absent from the source
 * view. Unbind may run only once per binding, since it nulls its target and rejects a second call.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLovePropertyButtonProvider$PropertyButtonVH_ViewBinding<T extends ProjectDetailLovePropertyButtonProvider.PropertyButtonVH> implements Unbinder {
    protected T target;

    public ProjectDetailLovePropertyButtonProvider$PropertyButtonVH_ViewBinding(T target, View source) {
        this.target = target;

        target.llDutton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llDutton'", LinearLayout.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llDutton = null;
        target.tvButton = null;

        this.target = null;
    }
}
