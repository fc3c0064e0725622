/*
 * Lets the user review and change privacy settings. Rows open policy pages, the
 * personal-information list, the third-party SDK page, system app settings and a
 * withdraw-agreement action. Three switches are kept in step with state held elsewhere. The
 * personalization switch shares the "p_setting_personalization" preference with
 * PersonalAdRecActivity and is re-read whenever a started activity returns. The toggle switch goes
 * through PrivacyPresenter, which answers via setLoveListDisplay. The push switch is re-synced
 * with the system notification setting on every resume. getAppInfo fetches app info in the
 * background so the registration row can open its agreement.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.passport.Passport;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.social.R;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.interaction.account.AccountSettingPresenter;
import com.melsarix.social.interaction.account.PrivacyPresenter;
import com.melsarix.social.interaction.account.PrivacyView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.NotificationUtils;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.SharedPrefsUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 隐私设置
 */
public class PrivacySetActivity extends BaseActivity implements PrivacyView {
    @BindView(R.id.toggle)
    SwitchCompat toggle;
    @BindView(R.id.rl_power_setting)
    RelativeLayout rlPowerSetting;
    @BindView(R.id.sc_push)
    SwitchCompat scPush;
    @BindView(R.id.sc_personal)
    SwitchCompat scPersonal;
    @BindView(R.id.rl_third_info_list)
    View vThirdInfoList;
    @BindView(R.id.rl_personal_info_list)
    View vPersonalInfoList;
    @BindView(R.id.rl_privacy_simple)
    View vPrivacySimple;
    @BindView(R.id.v_lovelist)
    View vLovelist;
    @BindView(R.id.ll_lovelistsetting)
    LinearLayout llLovelistsetting;
    /**
     * Declared as AccountSettingPresenter but created as a PrivacyPresenter in initPresenter. It
     * is null until then.
     */
    AccountSettingPresenter presenter;
    private Toolbar toolbar;
    /**
     * Set only by a successful getAppInfo response and null otherwise, which makes the
     * registration row ignore taps.
     */
    private InfoModel.Result appInfo;

    private void getAppInfo() {
        WebServiceController service = Passport.instance.getService();
        Passport.Config config = Passport.instance.getConfig();
        String authTyp = config.getAuthType(1);

        // The callback only stores the result. Nothing on screen changes when it arrives, so a tap
        // on the registration row before then does nothing.
        service.getInfo(authTyp, config.platform, new InfoModel.Callback() {
            @Override
            public void onResponse(Call<BaseResponse<InfoModel.Result>> call, Response<BaseResponse<InfoModel.Result>> response) {
                super.onResponse(call, response);

                // Requires HTTP success, a body, and the body's own success flag.
                if (PrivacySetActivity.this.isResponseSuccessful(response)) {
                    appInfo = response.body().data;
                }
            }
        });
    }

    private void initPresenter() {
        presenter = new PrivacyPresenter(this, this);
        // Settings load only for a logged-in user. llLovelistsetting is hidden either way, and
        // vLovelist is shown only when logged in.
        if (Passport.instance.isLogined()) {
            presenter.loadSettings();
            llLovelistsetting.setVisibility(View.GONE);
            vLovelist.setVisibility(View.VISIBLE);
        } else {
            llLovelistsetting.setVisibility(View.GONE);
            vLovelist.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("隐私设置");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        // The stored value is applied before the listener is attached, so restoring it does not
        // write back.
        boolean value = PreferenceHelper.init(Application.getInstance()).getBooleanOr("p_setting_personalization", false);
        scPersonal.setChecked(value);
        scPersonal.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceHelper.init(Application.getInstance()).putBooleanSync("p_setting_personalization", isChecked));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed tells a real tap apart from programmatic setChecked calls, so only
                // taps reach the presenter. For example, switching it on sends
                // toggleNotification(false).
                if (buttonView.isPressed()) {
                    presenter.toggleNotification(!isChecked);
                }
            }
        });
    }

    @OnClick(R.id.tv_open_now)
    public void gotoSystemSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page in system settings. Any failure to start it is only
        // printed.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoveListDisplay(boolean display) {
        // Inverted to match the negation in the toggle listener. A value set back right after a tap
        // comes while the switch may still show pressed, so the pressed state is cleared first and
        // the listener does not send it as a new tap.
        toggle.setPressed(false);
        toggle.setChecked(!display);
        setResult(RESULT_OK);
    }

    protected <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }

    @OnClick(R.id.rl_privacy_policy)
    public void lookPrivacyPolicy() {
        startActivity(H5Activity.createIntent(this, getString(R.string.url_privacy_policy), null, null));
    }

    @OnClick(R.id.rl_privacy_simple)
    public void lookPrivacySimple() {
        Intent intent = new Intent(this, PrivacySimpleActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-read after any result, not only request 11, because PersonalAdRecActivity may have
        // changed the shared preference. A changed value fires scPersonal's listener, which stores
        // the same value again.
        boolean value = PreferenceHelper.init(Application.getInstance()).getBooleanOr("p_setting_personalization", false);
        scPersonal.setChecked(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_registration:
                // Needs appInfo from getAppInfo with a non-empty regAgreement. Otherwise the tap
                // is ignored.
                if (appInfo != null && !TextUtils.isEmpty(appInfo.regAgreement)) {
                    startActivity(H5Activity.createIntent(this, null, "注册协议", appInfo.regAgreement));
                }
                break;
            case R.id.rl_privacy_policy:
                String url = getString(R.string.url_privacy_policy);
                Logger.log("AccountEditActivity", "url=" + url);
                startActivity(H5Activity.createIntent(this, url, null, null));
                break;
            case R.id.rl_dis_agree:
                // A logged-in user confirms through a dialog. Otherwise the local agreement
                // version in "share_data" is set to 0, ApiClient.logout2 runs and the application
                // restarts.
                if (Passport.instance.isLogined()) {
                    DialogUtil.showRevertAgreementDialog(PrivacySetActivity.this);
                } else {
                    SharedPrefsUtil.putValueCommit("share_data", PrivacySetActivity.this, "privacy_agreement_local_version", 0);
                    ApiClient.logout2();
                    Application.getInstance().restart();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_set);
        findViewById(R.id.rl_registration).setOnClickListener(this);
        findViewById(R.id.rl_privacy_policy).setOnClickListener(this);
        findViewById(R.id.rl_dis_agree).setOnClickListener(this);
        // Must come before initView and initPresenter, which use the bound switches and layouts.
        ButterKnife.bind(this);
        initView();
        initToolbar();
        initPresenter();
        getAppInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The push listener is detached while paused. onResume sets scPush before attaching a
        // fresh one, so the resync does not reach a listener.
        scPush.setOnCheckedChangeListener(null);
    }

    @OnClick(R.id.rl_personal_ad_rec)
    public void onPersonalAdRec() {
        Intent intent = new Intent(this, PersonalAdRecActivity.class);
        // Started for a result so that onActivityResult runs on return and re-reads the
        // personalization preference.
        startActivityForResult(intent, 11);
    }

    @OnClick(R.id.rl_personal_info_list)
    public void onPersonalInfoListClick() {
        // A logged-out user is sent to the login flow instead of the list.
        if (Passport.instance.isLogined()) {
            Intent i = new Intent(this, PersonalInfoCollectListActivity.class);
            startActivity(i);
        } else {
            Passport.instance.toLogin(this, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enabled = NotificationUtils.areNotificationsEnabled2(PrivacySetActivity.this);
        // The application's push flag is updated only on a mismatch, for example when
        // notifications were turned off in system settings while this screen was in the
        // background.
        if (enabled != scPush.isChecked()) {
            Application.getInstance().setPushEnabled(enabled);
        }
        scPush.setChecked(enabled);
        // enabled is captured at resume time. When notifications were on, switching on does
        // nothing. Any other change, including switching off, opens the system notification
        // settings, and the next resume corrects the switch from the system state.
        scPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (enabled && isChecked) {

                } else {
                    NotificationUtils.openNotificationSettings(PrivacySetActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.rl_third_info_list)
    public void onThirdInfoListClick() {
        startActivity(H5Activity.createIntent(this, getString(R.string.url_third_sdk), null, null));
    }
}
