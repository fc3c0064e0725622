/*
 * Assigns the title and description text views and the root LinearLayout of a CommonTwoColVh from
 * its inflated row. unbind clears the three fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonTwoColProvider$CommonTwoColVh_ViewBinding<T extends com.melsarix.social.ui.adapter.providers.CommonTwoColProvider.CommonTwoColVh> implements Unbinder {
    protected T target;

    public CommonTwoColProvider$CommonTwoColVh_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298512, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // llRoot is kept so the provider can set the row's padding for each card.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvDes = null;
        target.llRoot = null;
        this.target = null;
    }
}
