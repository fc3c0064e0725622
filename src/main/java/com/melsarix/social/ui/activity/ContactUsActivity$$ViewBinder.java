/*
 * ButterKnife binder for ContactUsActivity: bind finds the three required views in the source and
 * attaches click listeners that forward to the activity's handler methods. unbind is empty because
 * the binder keeps no view fields on the target.
 */
package com.melsarix.social.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View llOne;
        View llTwo;
        View btCopy;
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the handler in that error.
        llOne = finder.findRequiredView(source, R.id.ll_one, "method 'callTel'");
        // The debouncing listener ignores repeat taps that arrive close together, so one quick
        // double tap opens the dialer once.
        llOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callTel();
            }
        });
        llTwo = finder.findRequiredView(source, R.id.ll_two, "method 'callTelPartner'");
        llTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callTelPartner();
            }
        });
        btCopy = finder.findRequiredView(source, R.id.bt_copy, "method 'copyWXNo'");
        btCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyWXNo();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
