package com.melsarix.social.ui.activity.account.phone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

/**
 * Called by ButterKnife.bind to fill the toolbar and tvPhone fields and to attach a debounced
 * click on btn_back_home that calls onClickBackLogin. The button gets no field, so unbind only has
 * the two view fields to null. The listener captures the final target, so the button keeps calling
 * into the activity after unbind.
 */
public class PhoneChangeSuccessActivity$$ViewBinder<T extends PhoneChangeSuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        View view;
        // The description names only the method, because no field is bound to this id.
        view = finder.findRequiredView(source, R.id.btn_back_home, "method 'onClickBackLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the listener set on btn_back_home stays attached.
        target.toolbar = null;
        target.tvPhone = null;
    }
}
