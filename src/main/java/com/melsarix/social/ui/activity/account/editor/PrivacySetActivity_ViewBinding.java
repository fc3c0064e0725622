/*
 * Connects a PrivacySetActivity to its inflated layout. The constructor finds each required view
 * under source, stores it into the activity's fields, and attaches debounced click listeners that
 * call the activity's handlers. Views that receive listeners are also kept in private fields so
 * unbind can detach them later. unbind clears every field and listener and works once per binding:
 * a second call finds target already null and throws.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PrivacySetActivity_ViewBinding<T extends PrivacySetActivity> implements Unbinder {
    protected T target;
    /**
     * Views holding click listeners, kept only so unbind can remove those listeners. The privacy
     * policy and ad rows have no field on the activity, so these are the only references to them.
     */
    private View personalAdRecView;
    private View privacySimpleView;
    private View privacyPolicyView;
    private View powerSettingView;
    private View personalInfoListView;
    private View thirdInfoListView;

    /**
     * target is final because each anonymous listener captures it. Every lookup is required, so a
     * layout missing any of these ids makes construction fail rather than leave a null field
     * behind.
     */
    public PrivacySetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
        target.llLovelistsetting = Utils.findRequiredViewAsType(source, R.id.ll_lovelistsetting, "field 'llLovelistsetting'", LinearLayout.class);
        target.vLovelist = Utils.findRequiredView(source, R.id.v_lovelist, "field 'vLovelist'");
        // One lookup serves both the field and the click handler; castView checks that the view is
        // a RelativeLayout before the listener is attached.
        view = Utils.findRequiredView(source, R.id.rl_power_setting, "field 'rlPowerSetting' and method 'gotoSystemSetting'");
        target.rlPowerSetting = Utils.castView(view, R.id.rl_power_setting, "field 'rlPowerSetting'", RelativeLayout.class);
        powerSettingView = view;
        // The debounced listener collapses rapid repeated taps into one handler call, so the
        // system settings screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSystemSetting();
            }
        });
        target.scPush = Utils.findRequiredViewAsType(source, R.id.sc_push, "field 'scPush'", SwitchCompat.class);
        target.scPersonal = Utils.findRequiredViewAsType(source, R.id.sc_personal, "field 'scPersonal'", SwitchCompat.class);
        // This row is stored as a plain View, so no cast is needed; the description string names
        // both the field and the method for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_personal_info_list, "field 'vPersonalInfoList' and method 'onPersonalInfoListClick'");
        target.vPersonalInfoList = view;
        personalInfoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalInfoListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_third_info_list, "field 'vThirdInfoList' and method 'onThirdInfoListClick'");
        target.vThirdInfoList = view;
        thirdInfoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThirdInfoListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_simple, "field 'vPrivacySimple' and method 'lookPrivacySimple'");
        target.vPrivacySimple = view;
        privacySimpleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lookPrivacySimple();
            }
        });
        // Bound only for its click handler; the activity gets no field for this row.
        view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'lookPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lookPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_ad_rec, "method 'onPersonalAdRec'");
        personalAdRecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalAdRec();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null once the binding is cleared, so unbinding twice fails loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toggle = null;
        target.llLovelistsetting = null;
        target.vLovelist = null;
        target.rlPowerSetting = null;
        target.scPush = null;
        target.scPersonal = null;
        target.vPersonalInfoList = null;
        target.vThirdInfoList = null;
        target.vPrivacySimple = null;

        // Removing the listeners drops the anonymous instances that capture target, so these views
        // no longer reach the activity after unbind.
        powerSettingView.setOnClickListener(null);
        powerSettingView = null;
        personalInfoListView.setOnClickListener(null);
        personalInfoListView = null;
        thirdInfoListView.setOnClickListener(null);
        thirdInfoListView = null;
        privacySimpleView.setOnClickListener(null);
        privacySimpleView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        personalAdRecView.setOnClickListener(null);
        personalAdRecView = null;

        // Cleared last so that the check above catches any later call.
        this.target = null;
    }
}
