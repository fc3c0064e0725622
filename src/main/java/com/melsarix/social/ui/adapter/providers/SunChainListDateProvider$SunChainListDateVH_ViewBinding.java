/*
 * Fills the date and count text fields of a SunChainListDateVH from the views found in its source
 * view. unbind empties both fields and the stored holder.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SunChainListDateProvider$SunChainListDateVH_ViewBinding<T extends SunChainListDateProvider.SunChainListDateVH> implements Unbinder {
    protected T target;

    public SunChainListDateProvider$SunChainListDateVH_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks the view or it is not a TextView.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        target.tvNum = null;

        this.target = null;
    }
}
