/*
 * Connects a PhoneChangeActivity to its inflated layout. The constructor finds each required view,
 * stores it into the activity's fields, and routes clicks on the send-code, voice-code, commit and
 * country views to the matching activity methods through debounced listeners. unbind clears the
 * fields, detaches those listeners and leaves the binding unusable, so it may run only once.
 */
package com.melsarix.social.ui.activity.account.phone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PhoneChangeActivity_ViewBinding<T extends PhoneChangeActivity> implements Unbinder {
    protected T target;
    /**
     * Views holding click listeners, kept so unbind can remove them; the country row exists only
     * here.
     */
    private View safeCodeSendView;
    private View voiceCodeView;
    private View commitView;
    private View countryParentView;

    /**
     * Every lookup is required, so a missing id stops construction. target is final because the
     * listeners capture it.
     */
    public PhoneChangeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        // One lookup serves both the field and the click handler; castView checks the type before
        // the listener is attached.
        view = Utils.findRequiredView(source, R.id.safeCodeSend, "field 'tvSafeCodeSend' and method 'sendTextCode'");
        target.tvSafeCodeSend = Utils.castView(view, R.id.safeCodeSend, "field 'tvSafeCodeSend'", TextView.class);
        safeCodeSendView = view;
        // The debounced listener collapses rapid repeated taps, so one burst of taps sends one
        // code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendTextCode();
            }
        });
        target.etNumberInput = Utils.findRequiredViewAsType(
                source, R.id.et_number_input, "field 'etNumberInput'", EditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(
                source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'sendVoiceCode'");
        target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
        voiceCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendVoiceCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClickCommit'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommit();
            }
        });
        // Bound only for its click handler; the activity keeps no field for the country row.
        view = Utils.findRequiredView(source, R.id.ll_country_parent, "method 'onClickCountry'");
        countryParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCountry();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding has a null target, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvCountryCode = null;
        target.tvSafeCodeSend = null;
        target.etNumberInput = null;
        target.etAuthCode = null;
        target.tvVoiceCode = null;
        target.btCommit = null;

        // Detaching the listeners drops the anonymous instances that hold target, so the views no
        // longer reach the activity.
        safeCodeSendView.setOnClickListener(null);
        safeCodeSendView = null;
        voiceCodeView.setOnClickListener(null);
        voiceCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        countryParentView.setOnClickListener(null);
        countryParentView = null;

        // Cleared last so that the check above catches any later call.
        this.target = null;
    }
}
