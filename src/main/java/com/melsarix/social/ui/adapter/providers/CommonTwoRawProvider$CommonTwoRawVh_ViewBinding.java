/*
 * Finds the icon image and description text of a CommonTwoRawVh in its row and stores them in the
 * holder. unbind nulls both fields and drops the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonTwoRawProvider$CommonTwoRawVh_ViewBinding<T extends com.melsarix.social.ui.adapter.providers.CommonTwoRawProvider.CommonTwoRawVh> implements Unbinder {
    protected T target;

    public CommonTwoRawProvider$CommonTwoRawVh_ViewBinding(T target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works only once; calling it again throws IllegalStateException, because target is
        // null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivIcon = null;
        target.tvDes = null;
        this.target = null;
    }
}
