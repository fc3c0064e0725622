package com.melsarix.social.ui.activity.account.phone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

/**
 * Called by ButterKnife.bind to fill seven fields and attach four click listeners on
 * PhoneChangeActivity. Three views serve as both a field and a click target, so each is looked up
 * once and the same View is cast and given a listener. ll_country_parent is only a click target
 * and gets no field. Each listener is a DebouncingOnClickListener that forwards to the matching
 * activity method through the captured final target. unbind nulls the fields but leaves the
 * listeners on the views.
 */
public class PhoneChangeActivity$$ViewBinder<T extends PhoneChangeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvCountryCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode'"), R.id.tv_country_code, "field 'tvCountryCode'");
        View view;
        // The description names both the field and the method, so a missing view's error names
        // both uses.
        view = finder.findRequiredView(source, R.id.safeCodeSend, "field 'tvSafeCodeSend' and method 'sendTextCode'");
        target.tvSafeCodeSend = finder.castView(view, R.id.safeCodeSend, "field 'tvSafeCodeSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View views) {
                // sendTextCode reads etNumberInput, which is assigned further down; this works
                // because clicks only arrive after bind has returned.
                target.sendTextCode();
            }
        });
        target.etNumberInput = finder.castView((View) finder.findRequiredView(source, R.id.et_number_input, "field 'etNumberInput'"), R.id.et_number_input, "field 'etNumberInput'");
        target.etAuthCode = finder.castView((View) finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'"), R.id.et_auth_code, "field 'etAuthCode'");
        View view1;
        view1 = finder.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'sendVoiceCode'");
        target.tvVoiceCode = finder.castView(view1, R.id.tv_voice_code, "field 'tvVoiceCode'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View views) {
                target.sendVoiceCode();
            }
        });
        View view2;
        view2 = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClickCommit'");
        target.btCommit = finder.castView(view2, R.id.bt_commit, "field 'btCommit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View views) {
                target.onClickCommit();
            }
        });
        View view3;
        // Looked up for its click only; this container has no field, so unbind has nothing to
        // clear for it.
        view3 = finder.findRequiredView(source, R.id.ll_country_parent, "method 'onClickCountry'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View views) {
                target.onClickCountry();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay on the views and still reference the
        // target.
        target.toolbar = null;
        target.tvCountryCode = null;
        target.tvSafeCodeSend = null;
        target.etNumberInput = null;
        target.etAuthCode = null;
        target.tvVoiceCode = null;
        target.btCommit = null;
    }
}
