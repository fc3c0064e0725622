/*
 * Looks up the toolbar and phone TextView of a PhoneBindDetailActivity and stores them in its
 * fields. No listeners are attached, so unbind only nulls the fields. It works once and throws if
 * called again.
 */
package com.melsarix.social.ui.activity.account.phone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PhoneBindDetailActivity_ViewBinding<T extends PhoneBindDetailActivity> implements Unbinder {
    protected T target;

    public PhoneBindDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null only at the end of unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvPhone = null;

        this.target = null;
    }
}
