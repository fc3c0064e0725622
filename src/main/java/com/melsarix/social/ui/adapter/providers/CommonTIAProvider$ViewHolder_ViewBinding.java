/*
 * Finds the insurance plan name text and icon image in a CommonTIAProvider.ViewHolder's row and
 * assigns them to the holder's fields. unbind clears both fields and the target, so the row views
 * are no longer held.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonTIAProvider$ViewHolder_ViewBinding<T extends com.melsarix.social.ui.adapter.providers.CommonTIAProvider.ViewHolder> implements Unbinder {
    protected T target;

    public CommonTIAProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.insurancePlanName = Utils.findRequiredViewAsType(source, R.id.insurance_plan_name, "field 'insurancePlanName'", TextView.class);
        target.insurancePlanIcon = Utils.findRequiredViewAsType(source, R.id.insurance_plan_icon, "field 'insurancePlanIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException, because the target is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.insurancePlanName = null;
        target.insurancePlanIcon = null;
        this.target = null;
    }
}
