/*
 * Assigns the title and description text views of a CommonTTProvider.ViewHolder from its row.
 * unbind clears both fields and then the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonTTProvider$ViewHolder_ViewBinding<T extends com.melsarix.social.ui.adapter.providers.CommonTTProvider.ViewHolder> implements Unbinder {
    protected T target;

    public CommonTTProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298512, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding a second time throws IllegalStateException, because the target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvDes = null;
        this.target = null;
    }
}
