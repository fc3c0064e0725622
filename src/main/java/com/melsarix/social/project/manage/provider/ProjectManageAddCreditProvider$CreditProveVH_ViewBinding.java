/*
 * Connects the three text views of a CreditProveVH holder to its inflated item and clears them on
 * unbind. Each id is a required lookup, so a layout missing one fails when the holder is built,
 * and unbind may run only once.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectManageAddCreditProvider$CreditProveVH_ViewBinding<T extends ProjectManageAddCreditProvider.CreditProveVH> implements Unbinder {
    protected T target;

    public ProjectManageAddCreditProvider$CreditProveVH_ViewBinding(T target, View source) {
        this.target = target;

        // The class argument checks each view's type while it is looked up, so a non-TextView at
        // one of these ids fails at once.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it again throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvButton = null;

        this.target = null;
    }
}
