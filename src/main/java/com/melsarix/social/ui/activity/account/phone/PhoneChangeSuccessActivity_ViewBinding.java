/*
 * Connects a PhoneChangeSuccessActivity to its layout. It stores the toolbar and phone views in
 * the activity's fields and sends debounced clicks on the back-home button to onClickBackLogin.
 * unbind clears all of this once and throws on any later call.
 */
package com.melsarix.social.ui.activity.account.phone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PhoneChangeSuccessActivity_ViewBinding<T extends PhoneChangeSuccessActivity> implements Unbinder {
    protected T target;
    /**
     * The only reference to the button, kept so unbind can remove its listener.
     */
    private View backHomeView;

    public PhoneChangeSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Required lookup: a layout without this id stops construction instead of leaving the
        // button without a listener.
        view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClickBackLogin'");
        backHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackLogin();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // target is null after the first unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvPhone = null;

        // Removing the listener drops the instance that holds target.
        backHomeView.setOnClickListener(null);
        backHomeView = null;

        this.target = null;
    }
}
