/*
 * Drives a phone-number sign-in screen that supports SMS or voice verification codes, third-party
 * sign-in, and binding a phone number to a guest account. Button taps check the agreement checkbox
 * and the input, then call `WebServiceController`. The Retrofit callbacks send failures through
 * `onFailureForDefault`, and successes end in `onLogin`/`onLoginComplete` or
 * `onBind`/`onBindComplete`, which save the token with `Passport` and finish the activity. A
 * single `Handler` drives the one-second resend countdown and shows messages posted from
 * third-party callbacks. The fields `bindPhoneFlag`, `nickname` and `avatarUrl` switch the screen
 * between normal login and bind mode, and they are saved and restored across recreation together
 * with the country and the verify-code type.
 */
package com.melsarix.passport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.bean.UserInfo;
import com.melsarix.passport.core.ui.BaseActivity;
import com.melsarix.passport.events.EventStatisiticsHelper;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.GuestBindPhoneModel;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.model.LoginBaseModel;
import com.melsarix.passport.model.SmsLoginModel;
import com.melsarix.passport.model.SmsVerifyCodeModel;
import com.melsarix.passport.model.ThirdpartyLoginModel;
import com.melsarix.passport.model.UserInfoModel;
import com.melsarix.passport.res.QSCResProxy;
import com.melsarix.passport.service.PassportServiceException;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.passport.test.QSCLog;
import com.melsarix.passport.thirdparty.QQ;
import com.melsarix.passport.thirdparty.Thirdparty;
import com.melsarix.passport.thirdparty.ThirdpartyListener;
import com.melsarix.passport.thirdparty.ThirdpartyManager;
import com.melsarix.passport.thirdparty.Weibo;
import com.melsarix.passport.thirdparty.Weixin;
import com.melsarix.passport.ui.adapter.ThirdPartyLoginAdapter;
import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.passport.ui.login.CommonLoginPresenter;
import com.melsarix.passport.util.LogUtil;
import com.melsarix.passport.util.ToastUtil;
import com.melsarix.passport.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * 选择手机归属地
     */
    public static final int REQUEST_COUNTRY_CODE = 10050;
    /**
     * Request code for the account chooser opened by `chooseAccount`; `onActivityResult` finishes
     * the login for it only when the result is `RESULT_OK`.
     */
    public static final int REQUEST_CHOOST_ACCOUNT = 10051;

    /**
     * 表示游客绑定手机
     */
    public static final String GUEST_BIND_PHONE = "bindPhone";

    public static final String KEY_CONFIG = "config";
    public static final String KEY_LOGIN_PHONE = "login_phone";
    public static final String KEY_INTERCEPTED_URL = "intercepted_url";
    /**
     * 游客绑定手机闪动昵称
     */
    public static final String KEY_GUEST_USER_NAME = "guest_user_name";
    /**
     * 游客绑定手机闪动头像
     */
    public static final String KEY_GUEST_USER_HEADIMG = "key_guest_user_headimg";

    /**
     * Keys for the instance-state bundle. `onSaveInstanceState` writes each one and the restore
     * branch of `onCreate` reads it back, so both sides must use the same key.
     */
    private final String KEY_INFO = "info";
    private final String KEY_BIND_PHONE = "bind_phone_flag";
    private final String KEY_NICKNAME = "nickname";
    private final String KEY_AVATAR = "avatar";
    private final String KEY_VERIFY_CODE_TYPE = "verify_code_type";
    private final String KEY_COUNTRY = "country";

    /**
     * Message codes for `handleMessage`. For the countdown message, `arg1` holds the seconds left.
     * For the show-message message, `arg1` holds a string resource id, or `obj` holds a
     * `PassportServiceException`.
     */
    private final int HANDLER_SEND_VERIFY_CODE_COUNTDOWN = 1;
    private final int HANDLER_SHOW_MESSAGE = 2;

    /**
     * Uses this activity as its callback, so every message lands in `handleMessage` on the looper
     * of the thread that built the activity.
     */
    private final Handler handler = new Handler(this);
    private TextView txtCountry;
    private TextView txtCountryNumber;
    private TextView txtSendTextVerifyCode;
    private TextView txtSendVoiceVerifyCode;
    private RecyclerView containerThirdpartLogin;
    private EditText edtPhoneNumber;
    private EditText edtVerifyCode;
    private RoundImageView imgAvatar;
    private TextView txtNickname;
    private TextView txtPhoneTip;
    private TextView txtThirdpartysLoginTip;
    private ImageView imgLogo;
    private Button btnLogin;
    private TextView txtRegisterProtocal;
    private LinearLayout containerThirdpartyInfo;
    private RelativeLayout rlClause;
    private CheckBox cbAgree;
    /**
     * Both are read from the `Passport` singleton when the activity object is constructed, before
     * `onCreate` runs.
     */
    private final WebServiceController service = Passport.instance.getService();
    private Passport.Config config = Passport.instance.getConfig();
    /**
     * Supplies `tel` (the dialing code sent with every phone request) and `chinese` (the label
     * shown). A fresh bean is created on first launch and it is restored from the bundle on
     * recreation.
     */
    private CountryDisplayBean country;

    protected Activity self() {
        return this;
    }

    /**
     * The `$1` placeholder in this template is replaced by the seconds left during the resend
     * countdown.
     */
    private String strRetrySendVerifyCodeTemplate;

    private int colorSendVerifyCodeEnable;
    private int colorSendVerifyCodeDisable;

    private QSCResProxy resProxy;
    /**
     * Either "text" or "voice", set by the tapped button before `sendSMSCode`. It is cleared once
     * a code is sent without a picture challenge, and it is kept in saved state so a picture-code
     * resend after rotation uses the same channel.
     */
    private String currentVerifyCodeType;

    private VerifyDialog dialogPictureVerifyCode;
    private Dialog dialogLoading = null;

    private String interceptedUrl;
    private String loginPhone;

    /**
     * App configuration from `getAppInfo`. It may still be null when the user taps the agreement
     * link, and in that case the registration agreement link does nothing.
     */
    private InfoModel.Result info;

    /**
     * When this equals `GUEST_BIND_PHONE`, the login button binds the phone to the current guest
     * token instead of logging in. Any other value is passed to `smsLogin`. A non-empty value also
     * blocks the back button.
     */
    String bindPhoneFlag;
    String nickname;
    String avatarUrl;

    private ThirdpartyManager thirdpartyManager;
    private Button closeBtn;
    CommonLoginPresenter presenter;
    /**
     * Read from the application in `onCreate`. The value "B" selects the two-link agreement text
     * and the alternate "please agree" toast.
     */
    private String newOld;
    /**
     * Callbacks from the picture-code dialog. A completed code resends the SMS request carrying
     * that code, without the loading dialog. A refresh fetches a new image for the same phone and
     * country and shows it again.
     */
    private final VerifyDialog.VerifyCallBack pictureVerifyCodeCallback = new VerifyDialog.VerifyCallBack() {

        @Override
        public void onComplete(String verifyCode) {
            sendSMSCode(verifyCode, false);
        }

        @Override
        public void refreshImgCode() {
            String phone = getPhoneNumber();
            if (TextUtils.isEmpty(phone)) {
                return;
            }

            // Only proceeds when `getPhoneNumber` accepts the input. Otherwise it has already
            // shown a toast.
            service.refreshPictureCode(phone, country.tel, new SmsVerifyCodeModel.Callback() {
                @Override
                public void onFailure(Call<BaseResponse<SmsVerifyCodeModel.Result>> call, Throwable t) {
                    super.onFailure(call, t);
                    onFailureForDefault(t);
                }

                @Override
                public void onResponse(Call<BaseResponse<SmsVerifyCodeModel.Result>> call, Response<BaseResponse<SmsVerifyCodeModel.Result>> response) {
                    super.onResponse(call, response);
                    if (isResponseSuccessful(response)) {
                        SmsVerifyCodeModel.Result result = response.body().data;
                        String imgVerifyCodeBase64 = result.picctureCodeBase64;
                        if (!TextUtils.isEmpty(imgVerifyCodeBase64)) {
                            Bitmap bitmap = decodeBase64ToBitmap(imgVerifyCodeBase64);
                            showPictureCodeDialog(bitmap);
                        } else {
                            // A success response without an image is treated the same as a
                            // failure. Calling `onFailure` sends it through `onFailureForDefault`,
                            // which shows the error text.
                            onFailure(call, new PassportServiceException(getString(R.string.send_picture_code_error), response.body()));
                        }
                    } else {
                        onFailure(call, new PassportServiceException(getString(R.string.send_picture_code_error), response.body()));
                    }
                }
            });

        }

    };

    /**
     * 注册协议
     */
    public final ClickableSpan onAgreementClickListener = new ClickableSpan() {
        // Opens the registration agreement from `info.regAgreement` in `H5Activity`. The URL is
        // passed as the last argument here, while the other two links pass theirs as the second
        // argument.
        @Override
        public void onClick(View widget) {
            if (info != null && !TextUtils.isEmpty(info.regAgreement)) {
                startActivity(H5Activity.createIntent(self(), null, "注册协议", info.regAgreement));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Styles the link without an underline and in the flavour's primary color. That color
            // comes from `resProxy`, so the span must not be drawn before `showView` has set it.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getAgreementColor());
        }
    };
    /**
     * 隐私政策
     */
    public final ClickableSpan onPrivacyPolicyClickListener = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // The privacy-policy URL comes from a string resource, so it does not depend on `info`
            // having loaded.
            String url = getString(R.string.url_privacy_policy);
            startActivity(H5Activity.createIntent(self(), url, null, null));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getAgreementColor());
        }
    };

    /**
     * 服务条款
     */
    public final ClickableSpan onServiceAgreementClickListener = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Used only by the non-"B" agreement text in `showView`.
            String url = getString(R.string.url_service_agreement);
            startActivity(H5Activity.createIntent(self(), url, null, null));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getAgreementColor());
        }
    };


    private final ThirdpartyListener thirdpartyListener = new ThirdpartyListener() {
        @Override
        public void onCancel(Thirdparty thirdparty) {
            // Cancelling authorization just hides the loading dialog shown by `loginForThirdpart`,
            // and no message is shown.
            onNormalTaskComplete(0);
        }

        @Override
        public void onUninstallError(Thirdparty thirdparty) {
            // The template's `$1` is replaced by the display name chosen by the `Thirdparty`
            // subclass, with a generic name for any other type. The result is then sent to the
            // handler as an exception so that `onServiceTaskException` shows it.
            String message = getString(R.string.thirdparty_uninstall_error_template);
            String platformName;
            if (thirdparty instanceof Weixin) {
                platformName = getString(R.string.thirdparty_platform_weixin);
                message = message.replace("$1", platformName);
            } else if (thirdparty instanceof QQ) {
                platformName = getString(R.string.thirdparty_platform_qq);
                message = message.replace("$1", platformName);
            } else if (thirdparty instanceof Weibo) {
                platformName = getString(R.string.thirdparty_platform_weibo);
                message = message.replace("$1", platformName);
            } else {
                platformName = getString(R.string.thirdparty_platform_unknown);
                message = message.replace("$1", platformName);
            }
            handler.sendMessage(handler.obtainMessage(HANDLER_SHOW_MESSAGE, new PassportServiceException(message, null)));
        }

        @Override
        public void onError(Thirdparty thirdparty, Object data) {
            // A service exception is shown with its own message. Any other error object is
            // replaced by the generic auth-error string id carried in `arg1`.
            if (data instanceof PassportServiceException) {
                handler.sendMessage(handler.obtainMessage(HANDLER_SHOW_MESSAGE, data));
            } else {
                handler.sendMessage(handler.obtainMessage(HANDLER_SHOW_MESSAGE, R.string.thirdparty_auth_error, 0));
            }
        }

        @Override
        public void onComplete(Thirdparty thirdparty) {
            // Sends the authorization result (code, state, extra JSON and auth type) together with
            // the configured platform to the backend. The reply is handled by
            // `createThirdpartyLoginCallback`.
            String code = thirdparty.getCode();
            String state = thirdparty.getState();
            JSONObject extra = thirdparty.getExtra();
            String authType = thirdparty.getAuthType();
            service.thirdpartyLogin(code, state, extra, authType, config.platform, createThirdpartyLoginCallback());
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On a fresh start the state comes from the intent extras, a default country is created
        // and app info is fetched. On recreation the same fields come from the bundle, and `info`
        // is not fetched again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        goMain=getIntent().getBooleanExtra("goMain",false);

        LogUtil.logD("goMain = "+goMain);
         // Must run before `initView`, which calls `presenter.adjustETPhone`.
         initPresenter();
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            bindPhoneFlag = intent.getStringExtra(KEY_BIND_PHONE);
            interceptedUrl = intent.getStringExtra(KEY_INTERCEPTED_URL);
            loginPhone = intent.getStringExtra(KEY_LOGIN_PHONE);
            country = new CountryDisplayBean();
            nickname=intent.getStringExtra(KEY_GUEST_USER_NAME);
            avatarUrl=intent.getStringExtra(KEY_GUEST_USER_HEADIMG);
            getAppInfo();
        } else {
            info = savedInstanceState.getParcelable(KEY_INFO);
            interceptedUrl = savedInstanceState.getString(KEY_INTERCEPTED_URL);
            loginPhone = savedInstanceState.getString(KEY_LOGIN_PHONE);
            country = savedInstanceState.getParcelable(KEY_COUNTRY);
            bindPhoneFlag = savedInstanceState.getString(KEY_BIND_PHONE);
            nickname = savedInstanceState.getString(KEY_NICKNAME);
            avatarUrl = savedInstanceState.getString(KEY_AVATAR);
            currentVerifyCodeType = savedInstanceState.getString(KEY_VERIFY_CODE_TYPE);
        }
        thirdpartyManager = new ThirdpartyManager(this, config, thirdpartyListener);
        // Must be read before `initView`, because `showView` compares `newOld` with "B". This cast
        // requires the application class to implement `DetermineVersionStatus`.
        newOld = ((DetermineVersionStatus) getApplication()).getDetermineVersionStatus();
        QSCLog.e("=========QSC DetermineVersionStatus:" + newOld);
        initView();

        // Records that this screen was shown, as a "PopupTrack" event whose JSON payload names the
        // page.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("FileName", "APP_WA_RegistInfo_Pop1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventStatisiticsHelper.getInstance().onEvent("PopupTrack", jsonObject.toString());


    }


    /**
     * Asks the backend for app configuration for auth type 1 and this platform. Only a successful
     * reply sets `info`, and failures use the default callback behaviour.
     */
    private void getAppInfo() {
        service.getInfo(config.getAuthType(1), config.platform, new InfoModel.Callback() {
            @Override
            public void onResponse(Call<BaseResponse<InfoModel.Result>> call, Response<BaseResponse<InfoModel.Result>> response) {
                super.onResponse(call, response);
                if (isResponseSuccessful(response)) {
                    info = response.body().data;
                }
            }
        });
    }

    /**
     * Binds the views and click listeners and then hands off to `showView`. In guest-bind mode it
     * shows a default logo as the avatar and starts the avatar download.
     */
    protected void initView() {

        closeBtn = findViewById(R.id.close_btn);
        LinearLayout locationLL = findViewById(R.id.ll_location);
        rlClause = (RelativeLayout) findViewById(R.id.rl_clause);
        cbAgree = (CheckBox) findViewById(R.id.cb_agree);
        containerThirdpartyInfo = findViewById(R.id.thirdparty_info_container);
        imgAvatar = (RoundImageView) findViewById(R.id.iv_avatar);
        imgLogo = (ImageView) findViewById(R.id.iv_logo);
        edtPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        edtVerifyCode = (EditText) findViewById(R.id.et_verify_code);
        txtNickname = (TextView) findViewById(R.id.tv_name);
        txtPhoneTip = (TextView) findViewById(R.id.tv_phone_tip);
        txtCountry = (TextView) findViewById(R.id.tv_country);
        txtCountryNumber = (TextView) findViewById(R.id.tv_location_number);
        txtSendTextVerifyCode = (TextView) findViewById(R.id.tv_verify_code);
        txtRegisterProtocal = (TextView) findViewById(R.id.tv_register_protocol);
        txtSendVoiceVerifyCode = (TextView) findViewById(R.id.tv_send_voice_verify_code);
        txtThirdpartysLoginTip = (TextView) findViewById(R.id.tv_third_tip);
        btnLogin = (Button) findViewById(R.id.btn_login_in);
        containerThirdpartLogin = (RecyclerView) findViewById(R.id.rv_third_part_login);
        closeBtn.setOnClickListener(this);
        locationLL.setOnClickListener(this);
        txtSendTextVerifyCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtSendVoiceVerifyCode.setOnClickListener(this);
        presenter.adjustETPhone(edtPhoneNumber);

        // `showView` creates `resProxy`, so it has to run before the `resProxy` lookup in the
        // guest-bind branch just below.
        showView();
        if (GUEST_BIND_PHONE.equals(bindPhoneFlag)) {
            imgAvatar.setImageResource(resProxy.getMipmapRes("_default_logo"));
            presenter.getAvatarPicture(avatarUrl);

        }

        edtPhoneNumber.setOnFocusChangeListener(this);
        edtVerifyCode.setOnFocusChangeListener(this);
    }

    protected void initPresenter() {
        presenter = new CommonLoginPresenter(this);
    }

    /**
     * Creates one grid column per configured third-party entry, with a minimum of 1 so that an
     * empty list still gets a valid span count. Each item's tag holds its
     * `Passport.ThirdpartyConfig`, and a tap starts that platform's login only when the agreement
     * is checked.
     */
    protected void initRecyclerView() {
        ThirdPartyLoginAdapter adapter = new ThirdPartyLoginAdapter(this, config.getThirdpartys());
        containerThirdpartLogin.setLayoutManager(new GridLayoutManager(this, Math.max(1, adapter.getItemCount())));
        containerThirdpartLogin.setAdapter(adapter);
        adapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAgreeClause()) {
                    return;
                }
                Passport.ThirdpartyConfig thirdpartyConfig = (Passport.ThirdpartyConfig) v.getTag();
                loginForThirdpart(thirdpartyConfig.platform);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops countdown ticks from touching views after destruction.
        // Dismissing the dialogs avoids leaking their windows.
        handler.removeMessages(HANDLER_SEND_VERIFY_CODE_COUNTDOWN);
        handler.removeMessages(HANDLER_SHOW_MESSAGE);
        thirdpartyManager.onDestory();
        presenter.onDestory();
        dismissPictureCodeDialog();
        dismissLoading();
        super.onDestroy();
    }

    /**
     * 做第三方登录
     */
    private ThirdpartyLoginModel.Callback createThirdpartyLoginCallback() {
        // Handles the backend reply to third-party authorization. With no `bindPhoneFlag`, it
        // saves the token and fetches user info to decide whether a phone is still needed.
        // Otherwise it enters bind mode with the returned nickname and avatar, and the avatar
        // download then calls `onAvatarLoaded`.
        return new ThirdpartyLoginModel.Callback() {

            @Override
            public void onFailure(Call<BaseResponse<ThirdpartyLoginModel.Result>> call, Throwable t) {
                super.onFailure(call, t);
                onFailureForDefault(t);
            }

            @Override
            public void onResponse(Call<BaseResponse<ThirdpartyLoginModel.Result>> call, Response<BaseResponse<ThirdpartyLoginModel.Result>> response) {
                super.onResponse(call, response);
                if (isResponseSuccessful(response)) {
                    ThirdpartyLoginModel.Result result = response.body().data;
                    // Converts the reply's expiry into a timestamp before `newToken()` builds the
                    // token that gets saved.
                    result.covertExpiresToTimestimp();
                    if (TextUtils.isEmpty(result.bindPhoneFlag)) {
                        Passport.instance.save(result.newToken());
                        service.getUserInfo(createUserInfoCallback(result));
                    } else {
                        bindPhoneFlag = result.bindPhoneFlag;
                        nickname = result.nickname;
                        avatarUrl = result.avatarUrl;

                        presenter.getAvatarPicture(avatarUrl);
                    }
                } else {
                    BaseResponse errorResult = response.body();
                    // Prefers the server's own message. It falls back to a generic third-party
                    // login error when the body or its message is missing.
                    if (errorResult != null && !TextUtils.isEmpty(errorResult.msg)) {
                        onFailure(call, new PassportServiceException(errorResult.msg, response.body()));
                    } else {
                        onFailure(call, new PassportServiceException(getString(R.string.thirdparty_login_exception), response.body()));
                    }
                }
            }
        };
    }

    /**
     * 获取用户信息
     */
    private UserInfoModel.Callback createUserInfoCallback(ThirdpartyLoginModel.Result result) {
        // Captures the third-party result so its token, nickname and avatar can be used after user
        // info arrives. The user info is always stored first.
        return new UserInfoModel.Callback() {
            @Override
            public void onFailure(Call<BaseResponse<UserInfoModel.Result>> call, Throwable t) {
                super.onFailure(call, t);
                onFailureForDefault(t);
            }

            @Override
            public void onResponse(Call<BaseResponse<UserInfoModel.Result>> call, Response<BaseResponse<UserInfoModel.Result>> response) {
                super.onResponse(call, response);
                if (isResponseSuccessful(response)) {
                    UserInfoModel.Result userInfoResult = response.body().data;
                    setUserInfo(userInfoResult.attr);
                    // A user with no phone number stays on this screen in guest-bind mode, and the
                    // login button then binds instead of logging in. Only users who have a phone
                    // are logged in and finish the screen.
                    if (TextUtils.isEmpty(userInfoResult.attr.phone)) {
                        bindPhoneFlag = GUEST_BIND_PHONE;
                        nickname = result.nickname;
                        avatarUrl = result.avatarUrl;

                        presenter.getAvatarPicture(avatarUrl);

                    } else {
                        onLogin(result.newToken());
                        onLoginComplete();
                    }
                } else {
                    onFailure(call, new PassportServiceException(getString(R.string.login_error), response.body()));
                }
            }
        };
    }

    /**
     * Hides the loading dialog, then creates the picture-code dialog once and reuses it for later
     * challenges. `setDialogTipState` receives whether the dialog was already visible, so a repeat
     * challenge (for example after a wrong code) is told apart from the first one.
     */
    final void showPictureCodeDialog(Bitmap bitmap) {
        onNormalTaskComplete(0);
        if (dialogPictureVerifyCode == null) {
            dialogPictureVerifyCode = new VerifyDialog(self(), config.toResourceType(), pictureVerifyCodeCallback);
        }

        dialogPictureVerifyCode.setImgVerifyCode(bitmap);
        dialogPictureVerifyCode.setDialogTipState(dialogPictureVerifyCode.isShowing());
        dialogPictureVerifyCode.show();
    }

    /**
     * 设置手机信息
     */
    protected void setCountry(CountryDisplayBean countryDisplayBean) {
        // A null country is ignored. The voice-code button is visible only for dialing code "86".
        // For other codes it is `INVISIBLE`, so it keeps its space in the layout, and the
        // countdown code skips it because `isShown()` is false.
        if (countryDisplayBean == null) {
            return;
        }
        country = countryDisplayBean;
        txtCountry.setText(countryDisplayBean.chinese);
        txtCountryNumber.setText("+" + countryDisplayBean.tel);
        txtSendVoiceVerifyCode.setVisibility(countryDisplayBean.tel.equals("86") ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Saves the new token, reports the bind to `Passport` with the intercepted URL and phone, then
     * clears the bind-mode fields so saved state and the back button no longer treat the screen as
     * binding.
     */
    protected void onBind(QSCToken token, String phone) {
        Passport.instance.save(token);
        Passport.instance.onBind(interceptedUrl, phone);
        bindPhoneFlag = null;
        nickname = null;
        avatarUrl = null;


    }

    /**
     * Runs after `onBind`. It hides the loading dialog and closes the screen without setting a
     * result.
     */
    protected void onBindComplete() {
        onNormalTaskComplete(0);
        finish();
    }

    private void dismissPictureCodeDialog() {
        if (dialogPictureVerifyCode != null) {
            dialogPictureVerifyCode.dismiss();
        }
    }

    /**
     * Safe to call at any time: it does nothing when no dialog exists or the dialog is already
     * hidden.
     */
    protected void dismissLoading() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Creates the loading dialog lazily through `Passport`. The second null check covers the case
     * where `newLoadingDialog` returns no dialog.
     */
    @Override
    protected void showLoading() {
        if (dialogLoading == null) {
            dialogLoading = Passport.instance.newLoadingDialog(this, false, null);
        }

        if (dialogLoading != null && !dialogLoading.isShowing()) {
            dialogLoading.show();
        }
    }

    /**
     * Shows the bind-mode profile from the `nickname` field. A null bitmap leaves the current
     * image in place, which in guest mode is the default logo set by `initView`.
     */
    protected void setThirdparty(Bitmap bitmap) {
        txtNickname.setText(nickname);
        txtPhoneTip.setText(R.string.login_success_user_tip);
        txtPhoneTip.setTextColor(ResourcesCompat.getColor(getResources(), resProxy.getColorRes("_colorPrimary"), getTheme()));
        imgAvatar.setType(0);
        if (bitmap != null) {
            imgAvatar.setImageBitmap(bitmap);
        }
    }

    protected void showMessage(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds `resProxy` from the configured resource type and the package name. Every
     * flavour-specific color, drawable, mipmap and string below is looked up through it, so this
     * method must run before any other use of `resProxy`.
     */
    protected void showView() {

        resProxy = new QSCResProxy(config.toResourceType(), getPackageName());

        Resources resources = getResources();
        Resources.Theme theme = getTheme();

        colorSendVerifyCodeEnable = ResourcesCompat.getColor(resources, resProxy.getColorRes("_colorPrimary"), theme);
        colorSendVerifyCodeDisable = ResourcesCompat.getColor(resources, R.color.text_999, theme);

        strRetrySendVerifyCodeTemplate = resources.getString(R.string.login_retry_send_verify_code_template);

        // Starts in normal-login layout. Bind layout is entered later through `showLoginSucState`.
        changeLoginState(false);

        if (!TextUtils.isEmpty(loginPhone)) {
            edtPhoneNumber.setText(loginPhone);
        }
        txtSendTextVerifyCode.setTextColor(ResourcesCompat.getColor(resources, resProxy.getColorRes("_colorPrimary"), getTheme()));
        txtSendTextVerifyCode.setText(R.string.login_send_text_verify_code);

        setCountry(country);

        txtSendVoiceVerifyCode.setTextColor(ResourcesCompat.getColor(resources, resProxy.getColorRes("_colorPrimary"), getTheme()));

        /* 第三方登录Logo */
        imgLogo.setImageResource(resProxy.getMipmapRes("_ic_logo"));

        btnLogin.setText(R.string.login);
        btnLogin.setBackgroundResource(resProxy.getDrawableRes("_common_button_selected"));
        // Version "B" links two terms, or lets the application render the agreement view itself.
        // Any other value builds a three-link text.
        if (newOld.equals("B")) {


            if (getApplication() instanceof DetermineVersionStatus) {
                ((DetermineVersionStatus) getApplication()).updateProtocolView(txtRegisterProtocal);
            } else {
                String strRegisterProtocol = getString(resProxy.getStringRes("_register_protocol"));
                String strPrivacyPolicy = getString(R.string.privacy_policy);

                String strText = getString(R.string.login_agreement_template_new, strRegisterProtocol, strPrivacyPolicy);
                // Uses `lastIndexOf`, so the last occurrence of each term in the formatted text is
                // the one that gets linked.
                int indexRegisterProtocol = strText.lastIndexOf(strRegisterProtocol);
                int indexPrivatePolicy = strText.lastIndexOf(strPrivacyPolicy);
                SpannableStringBuilder spannableText = new SpannableStringBuilder(strText);

                int spanFlag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
                // Each clickable range starts one character before the term and ends one character
                // after it. For example, a 4-character term found at index 5 is covered from 4 to
                // 10, end exclusive. Each term must be found in the text for these ranges to be
                // valid.
                spannableText.setSpan(onAgreementClickListener, indexRegisterProtocol - 1, indexRegisterProtocol + strRegisterProtocol.length() + 1, spanFlag);
                spannableText.setSpan(onPrivacyPolicyClickListener, indexPrivatePolicy - 1, indexPrivatePolicy + strPrivacyPolicy.length() + 1, spanFlag);
                txtRegisterProtocal.setText(spannableText);

                // Without `LinkMovementMethod`, taps on the `ClickableSpan`s would not reach their
                // `onClick`.
                txtRegisterProtocal.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // 注册协议
            String strRegisterProtocol = getString(resProxy.getStringRes("_register_protocol"));
            String strPrivacyPolicy = getString(R.string.privacy_policy);
            String strServiceAgreement = getString(R.string.service_agreement);

            String strText = getString(R.string.login_agreement_template, strRegisterProtocol, strPrivacyPolicy, strServiceAgreement);
            int indexRegisterProtocol = strText.lastIndexOf(strRegisterProtocol);
            int indexPrivatePolicy = strText.lastIndexOf(strPrivacyPolicy);
            int indexAgreement = strText.lastIndexOf(strServiceAgreement);
            SpannableStringBuilder spannableText = new SpannableStringBuilder(strText);

            int spanFlag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
            spannableText.setSpan(onAgreementClickListener, indexRegisterProtocol - 1, indexRegisterProtocol + strRegisterProtocol.length() + 1, spanFlag);
            spannableText.setSpan(onPrivacyPolicyClickListener, indexPrivatePolicy - 1, indexPrivatePolicy + strPrivacyPolicy.length() + 1, spanFlag);
            spannableText.setSpan(onServiceAgreementClickListener, indexAgreement - 1, indexAgreement + strServiceAgreement.length() + 1, spanFlag);
            txtRegisterProtocal.setText(spannableText);

            txtRegisterProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Runs last because the adapter click handler and the list visibility depend on the views
        // and `config` set up above.
        initRecyclerView();
    }

    /**
     * 改变登录状态
     *
     * @param isLogin 是否已登录
     */
    protected void changeLoginState(boolean isLogin) {
        // `true` means bind mode: the button reads "bind", the logo, third-party tip and list are
        // hidden, and the third-party profile block is shown. The close button is made invisible
        // in bind mode so the user cannot leave mid-bind.
        btnLogin.setText(isLogin ? R.string.login_bind : R.string.login);
        imgLogo.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        txtThirdpartysLoginTip.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        containerThirdpartLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        containerThirdpartyInfo.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (isLogin) {
            closeBtn.setVisibility(View.INVISIBLE);
        } else {
            closeBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serializes the user info with Gson and hands the JSON string to `Passport` for storage.
     */
    protected void setUserInfo(UserInfo userInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        Passport.instance.setUserInfo(json);
    }

    /**
     * A null token skips saving, as in the account-chooser path, but `Passport.onLogin` is still
     * called with the intercepted URL. The bind-mode fields are then cleared.
     */
    protected void onLogin(QSCToken token) {
        if (token != null) {
            Passport.instance.save(token);
        }
        Passport.instance.onLogin(interceptedUrl);
        bindPhoneFlag = null;
        nickname = null;
        avatarUrl = null;
    }

    /**
     * When `goMain` is set it opens the main screen. Otherwise it returns `RESULT_OK` with the
     * intercepted URL for the caller to reopen, and either way it finishes.
     */
    protected void onLoginComplete() {
        onNormalTaskComplete(0);
        if (goMain) {
            goMainActivity();
        } else {
            Intent intent = new Intent();
            intent.putExtra(KEY_INTERCEPTED_URL, interceptedUrl);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * The list must really be an `ArrayList`, or the cast throws `ClassCastException`. The
     * chooser's answer arrives in `onActivityResult` under `REQUEST_CHOOST_ACCOUNT`.
     */
    protected void chooseAccount(List<LoginBaseModel.UserList> user) {
        Intent intent = new Intent(this, AccountChooseActivity.class);
        ArrayList<LoginBaseModel.UserList> list = (ArrayList<LoginBaseModel.UserList>) user;
        intent.putParcelableArrayListExtra("account_list", list);
        startActivityForResult(intent, REQUEST_CHOOST_ACCOUNT);
    }

    /**
     * True only when all three hold: the HTTP status is 2xx, a body was parsed, and the body
     * itself reports success. Callers therefore may dereference `response.body().data`.
     */
    protected <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }

    protected void onNetworkError(Throwable t) {
        onNormalTaskComplete(R.string.network_error);
    }

    protected void onServiceTaskException(PassportServiceException exception) {
        dismissLoading();
        showMessage(exception.getMessage());
    }

    /**
     * A zero value only hides the loading dialog. A positive value is treated as a string resource
     * id and shown as a toast.
     */
    protected void onNormalTaskComplete(int message) {
        dismissLoading();
        if (message > 0) {
            showMessage(message);
        }
    }

    /**
     * Central failure handler for every callback in this class. A `PassportServiceException` shows
     * its own message, and any other `Throwable` shows the generic network-error string.
     */
    protected void onFailureForDefault(Throwable t) {
        if (t instanceof PassportServiceException) {
            onServiceTaskException((PassportServiceException) t);
        } else {
            onNetworkError(t);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both code buttons set the channel before `sendSMSCode`, which reads
        // `currentVerifyCodeType` when it builds the request and its error text.
        int id = v.getId();
        if (id == R.id.ll_location) {
            presenter.startChooseCountry(config.toResourceType());

        } else if (id == R.id.tv_verify_code) {
            currentVerifyCodeType = "text";
            sendSMSCode(null, true);

        } else if (id == R.id.tv_send_voice_verify_code) {
            currentVerifyCodeType = "voice";
            sendSMSCode(null, true);

        } else if (id == R.id.btn_login_in) {
            // Nothing is sent until the agreement checkbox is ticked. `isAgreeClause` shakes the
            // clause row and shows a toast when it is not.
            if (!isAgreeClause()) {
                return;
            }

            if (GUEST_BIND_PHONE.equals(bindPhoneFlag)) {
                guestBindPhoneForSMS();
            } else {
                loginForSMS();
            }

            // Logged after the request is started, even when the phone or code check rejected the
            // input.
            eventLogin();
        } else if (id == R.id.close_btn) {
            // With `goMain` set, the close-button event is not logged. In both cases the activity
            // finishes.
            if (goMain) {
                goMainActivity();
            } else {
                finishDot();

            }
            finish();
        }
    }

    /**
     * The close event is logged on every back press. In bind mode (`bindPhoneFlag` non-empty), the
     * press is otherwise swallowed and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        finishDot();
        if (TextUtils.isEmpty(bindPhoneFlag)) {
            goMainActivity();
            super.onBackPressed();
        }
    }

    /**
     * Returning false lets `Handler` also run its own `handleMessage`, which does nothing here.
     * Both cases run on the handler's looper, so touching views here is fine.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_SEND_VERIFY_CODE_COUNTDOWN:
                // Each tick with a positive value shows the seconds left, disables the code
                // buttons and schedules the next tick one second later. For example, 60 shows "60"
                // and posts 59 after 1000 ms, and so on until 0 restores the buttons' labels,
                // enabled state and color.
                int time = msg.arg1;

                if (time > 0) {
                    String strSendVerifyCode = strRetrySendVerifyCodeTemplate.replace("$1", String.valueOf(time));
                    txtSendTextVerifyCode.setText(strSendVerifyCode);
                    txtSendTextVerifyCode.setEnabled(false);
                    txtSendTextVerifyCode.setTextColor(colorSendVerifyCodeDisable);

                    // The voice button is updated only while it is actually shown, which means
                    // only for dialing code "86".
                    if (txtSendVoiceVerifyCode.isShown()) {
                        txtSendVoiceVerifyCode.setText(strSendVerifyCode);
                        txtSendVoiceVerifyCode.setEnabled(false);
                        txtSendVoiceVerifyCode.setTextColor(colorSendVerifyCodeDisable);
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(HANDLER_SEND_VERIFY_CODE_COUNTDOWN, time - 1, 0), TimeUnit.SECONDS.toMillis(1));
                } else {
                    txtSendTextVerifyCode.setText(R.string.login_send_text_verify_code);
                    txtSendTextVerifyCode.setEnabled(true);
                    txtSendTextVerifyCode.setTextColor(colorSendVerifyCodeEnable);
                    if (txtSendVoiceVerifyCode.isShown()) {
                        txtSendVoiceVerifyCode.setText(R.string.login_send_voice_verify_code);
                        txtSendVoiceVerifyCode.setEnabled(true);
                        txtSendVoiceVerifyCode.setTextColor(colorSendVerifyCodeEnable);
                    }
                }
                break;

            case HANDLER_SHOW_MESSAGE:
                // A positive `arg1` is a string resource id, as sent by third-party `onError`.
                // Otherwise the `obj` field is checked for an exception to display.
                int messageId = msg.arg1;
                if (messageId > 0) {
                    onNormalTaskComplete(messageId);
                } else if (msg.obj instanceof PassportServiceException) {
                    PassportServiceException exception = (PassportServiceException) msg.obj;
                    onServiceTaskException(exception);
                }
                break;

            default:
                break;
        }

        return false;
    }


    /**
     * 发送短信验证码
     *
     * @param verifyCode      图文验证码
     * @param resetCountdowen 是否显示加载框
     */
    private void sendSMSCode(String verifyCode, boolean resetCountdowen) {
        // The flag only controls the loading dialog. The picture-code dialog passes false because
        // it is already on screen. Input errors in `getPhoneNumber` return early before the
        // countdown starts.
        String phone = getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        if (resetCountdowen) {
            showLoading();
        }
        // Restarts the 60-second countdown as soon as the request is sent, whatever its outcome.
        // Removing pending ticks first prevents two countdowns from running at once.
        handler.removeMessages(HANDLER_SEND_VERIFY_CODE_COUNTDOWN);
        handler.sendMessage(handler.obtainMessage(HANDLER_SEND_VERIFY_CODE_COUNTDOWN, 60, 0));

        service.sendVerifyCode(currentVerifyCodeType, phone, country.tel, verifyCode, new SmsVerifyCodeModel.Callback() {

            @Override
            public void onFailure(Call<BaseResponse<SmsVerifyCodeModel.Result>> call, Throwable t) {
                super.onFailure(call, t);
                onFailureForDefault(t);
            }

            @Override
            public void onResponse(Call<BaseResponse<SmsVerifyCodeModel.Result>> call,
                                   Response<BaseResponse<SmsVerifyCodeModel.Result>> response) {
                super.onResponse(call, response);
                if (isResponseSuccessful(response)) {
                    // A returned picture code means the server wants a picture challenge first.
                    // The dialog's `onComplete` then calls this method again with the typed code.
                    String imgVerifyCodeBase64 = response.body().data.picctureCodeBase64;
                    if (!TextUtils.isEmpty(imgVerifyCodeBase64)) {
                        Bitmap bitmap = decodeBase64ToBitmap(imgVerifyCodeBase64);
                        showPictureCodeDialog(bitmap);
                    } else {
                        dismissPictureCodeDialog();
                        onNormalTaskComplete(R.string.send_sms_code_success);
                        // The channel is cleared only after the code has been sent without a
                        // picture challenge.
                        currentVerifyCodeType = null;
                    }
                } else {
                    BaseResponse errorResult = response.body();
                    if (errorResult != null && !TextUtils.isEmpty(errorResult.msg)) {
                        onFailure(call, new PassportServiceException(errorResult.msg, response.body()));
                    } else {
                        // The fallback error text depends on the channel, so it reads
                        // `currentVerifyCodeType` before any clearing.
                        onFailure(call, new PassportServiceException(getString("voice".equals(currentVerifyCodeType) ? R.string.send_voice_code_error : R.string.send_sms_code_error), response.body()));
                    }
                }
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any toast shown through `ToastUtil` so it does not stay on screen after the
        // activity stops.
        ToastUtil.cancelToast();

    }

    /**
     * Decodes the Base64 picture code into a bitmap. Malformed Base64 makes `Base64.decode` throw
     * `IllegalArgumentException`, and bytes that are not an image make `BitmapFactory` return
     * null.
     */
    final Bitmap decodeBase64ToBitmap(String imageBase64) {
        byte[] binaryData = Base64.decode(imageBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length, null);
    }

    /**
     * 登录
     */
    private void loginForSMS() {
        // The phone is checked first, and a failure already shows its own toast. The code must
        // then be exactly four digits: "1234" passes, while "123" or "12a4" show the rule-error
        // toast.
        String phone = getPhoneNumber();
        String verifyCode = edtVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {

            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(R.string.verify_code_empty_error);
            return;
        }
        if (!verifyCode.matches("^\\d{4}$")) {
            showMessage(R.string.verify_code_rule_error);
            return;
        }
        showLoading();

        // Passes the current `bindPhoneFlag` (null in plain login), so the server can tie this
        // login to a pending third-party bind.
        service.smsLogin(phone, country.tel, verifyCode, config.platform, bindPhoneFlag, new SmsLoginModel.Callback() {
            @Override
            public void onFailure(Call<BaseResponse<SmsLoginModel.Result>> call, Throwable t) {
                super.onFailure(call, t);
                onFailureForDefault(t);
            }

            @Override
            public void onResponse(Call<BaseResponse<SmsLoginModel.Result>> call, Response<BaseResponse<SmsLoginModel.Result>> response) {
                super.onResponse(call, response);
                if (isResponseSuccessful(response)) {
                    SmsLoginModel.Result result = response.body().data;
                    QSCLog.e("QSC refresh token log, loginForSMS method， token received");
                    result.covertExpiresToTimestimp();
                    List<LoginBaseModel.UserList> userList = result.userList;
                    // No user list, or a single account, logs in directly with the returned token.
                    // More than one account opens the chooser and waits for its result.
                    if (userList == null || userList.size() == 1) {
                        onLogin(result.newToken());
                        onLoginComplete();
                    } else {
                        dismissLoading();
                        chooseAccount(result.userList);
                    }
                } else {
                    BaseResponse errorResult = response.body();
                    if (errorResult != null && !TextUtils.isEmpty(errorResult.msg)) {
                        onFailure(call, new PassportServiceException(errorResult.msg, errorResult));
                    } else {
                        onFailure(call, new PassportServiceException(getString(R.string.login_error), errorResult));
                    }
                }
            }
        });
    }

    /**
     * 游客绑定手机
     */
    private void guestBindPhoneForSMS() {
        // Runs the same phone and four-digit code checks as `loginForSMS`. It needs an existing
        // token (the guest session), and when there is none it silently hides the loading dialog
        // and stops.
        String phone = getPhoneNumber();
        String verifyCode = edtVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(R.string.verify_code_empty_error);
            return;
        }
        if (!verifyCode.matches("^\\d{4}$")) {
            showMessage(R.string.verify_code_rule_error);
            return;
        }

        showLoading();
        final QSCToken token = Passport.instance.get();
        if (token == null) {
            dismissLoading();
            return;
        }
        // The guest's access token goes with the request so the server binds the phone to that
        // account. `phone` is effectively final, so the callback can pass it to `onBind`.
        service.guestBindPhone(phone, country.tel, verifyCode, config.platform, token.accessToken, new GuestBindPhoneModel.Callback() {

            @Override
            public void onFailure(Call<BaseResponse<GuestBindPhoneModel.Result>> call, Throwable t) {
                super.onFailure(call, t);
                onFailureForDefault(t);
            }

            @Override
            public void onResponse(Call<BaseResponse<GuestBindPhoneModel.Result>> call, Response<BaseResponse<GuestBindPhoneModel.Result>> response) {
                super.onResponse(call, response);
                if (isResponseSuccessful(response)) {
                    GuestBindPhoneModel.Result result = response.body().data;
                    result.covertExpiresToTimestimp();
                    onBind(result.newToken(), phone);
                    onBindComplete();
                } else {
                    BaseResponse errorResult = response.body();
                    if (errorResult != null && !TextUtils.isEmpty(errorResult.msg)) {
                        onFailure(call, new PassportServiceException(errorResult.msg, errorResult));
                    } else {
                        onFailure(call, new PassportServiceException(getString(R.string.guest_bind_phone_error), errorResult));
                    }
                }
            }
        });
    }

    /**
     * 第三方授权登录
     *
     * @param platform 第三方平台ID
     */
    private void loginForThirdpart(int platform) {
        // Shows loading before handing off to `ThirdpartyManager`. The outcome arrives in
        // `thirdpartyListener`, and the loading dialog is hidden there on cancel, on error, or
        // when the backend replies.
        String eventId = null;
        showLoading();
        switch (platform) {
            case Passport.Config.PLATFORM_QQ:
                eventId = "Button_QQ";
                break;

            case Passport.Config.PLATFORM_WEIBO:
                eventId = "Button_Weibo";
                break;

            case Passport.Config.PLATFORM_WEIXIN:
                eventId = "Button_Wechat";
                break;

            default:
                break;
        }

        // Only the QQ, Weibo and Weixin platform ids are logged. Other platforms still go through
        // `loginForThirdpart` without an event.
        if (!TextUtils.isEmpty(eventId)) {
            EventStatisiticsHelper.getInstance().onEvent(eventId, "APP_WA_RegistInfo_Pop1", "FileClick");
        }

        thirdpartyManager.loginForThirdpart(platform);
    }

    /**
     * 输入框焦点变化时的事件统计
     *
     * @param view 焦点变化的View
     * @param hasFocus 是否获取焦点
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the phone and code fields are tracked, and other views return at once. Gaining
        // focus logs a click-type event, while losing focus logs the field's text with spaces
        // removed as the event tag.
        String eventId;
        int id = view.getId();
        if (id == R.id.et_phone_number) {
            eventId = "Input_UserPhone";
        } else if (id == R.id.et_verify_code) {
            eventId = "Input_VerificationCode";
        } else {
            return;
        }

        if (hasFocus) {
            EventStatisiticsHelper.getInstance().onEvent(eventId, "APP_WA_RegistInfo_Pop1", "FileClick");
        } else {
            String tag = ((EditText) view).getText().toString().replace(" ", "");
            EventStatisiticsHelper.getInstance().onEvent(eventId, tag, "APP_WA_RegistInfo_Pop1");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the same fields that the restore branch of `onCreate` reads. `info` and `country`
        // must be `Parcelable` for this to work.
        outState.putParcelable(KEY_INFO, info);
        outState.putString(KEY_INTERCEPTED_URL, interceptedUrl);
        outState.putString(KEY_LOGIN_PHONE, loginPhone);
        outState.putParcelable(KEY_COUNTRY, country);
        outState.putString(KEY_BIND_PHONE, bindPhoneFlag);
        outState.putString(KEY_NICKNAME, nickname);
        outState.putString(KEY_AVATAR, avatarUrl);
        outState.putString(KEY_VERIFY_CODE_TYPE, currentVerifyCodeType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country picker returns its choice under `KEY_COUNTRY`. A missing intent or bean
        // leaves the current country unchanged.
        if (requestCode == REQUEST_COUNTRY_CODE) {
            if (data != null) {
                CountryDisplayBean countryDisplayBean = data.getParcelableExtra(KEY_COUNTRY);
                if (countryDisplayBean != null) {
                    setCountry(countryDisplayBean);
                }
            }
        } else if (requestCode == REQUEST_CHOOST_ACCOUNT) {
            // Only a chosen account completes the login; a cancelled chooser changes nothing.
            // No token is passed here, so `onLogin` skips saving one and only reports the login.
            if (resultCode == Activity.RESULT_OK) {
                onLogin(null);
                onLoginComplete();
            }
        } else {
            // Any other request code is passed to `ThirdpartyManager`, which handles results
            // coming back from third-party authorization screens.
            thirdpartyManager.onActivityResultForThirdparty(requestCode, resultCode, data);
        }
    }

    /**
     * 获取手机号码
     */
    private String getPhoneNumber() {
        // Strips surrounding whitespace and inner spaces, then requires a "1" followed by exactly
        // ten digits. For example, "123 4567 8901" becomes "12345678901" and passes. On failure it
        // shows a toast and returns null, and callers then return without another message.
        String phone = edtPhoneNumber.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showMessage(R.string.phone_empty_error);
            return null;
        }

        if (!phone.matches("^[1]\\d{10}$")) {
            showMessage(R.string.phone_rule_error);
            return null;
        }
        return phone;
    }

    /**
     * Enters bind mode with the loaded avatar. Unticking the checkbox makes the user accept the
     * terms again before binding.
     */
    public void showLoginSucState(Bitmap bitmap) {
        setThirdparty(bitmap);
        changeLoginState(true);
        cbAgree.setChecked(false);
    }

    /**
     * 获取注册协议的颜色
     */
    public int getAgreementColor() {
        // Reads the color on each call, so `resProxy` must already be set, which `showView` does
        // before any span is drawn.
        return ContextCompat.getColor(LoginActivity.this, resProxy.getColorRes("_colorPrimary"));
    }

    /**
     * Posts to the handler so that hiding the loading dialog and switching to bind mode run on the
     * handler's looper, whatever thread called this method.
     */
    public void onAvatarLoaded(Bitmap bitmap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onNormalTaskComplete(0);
                showLoginSucState(bitmap);
            }
        });
    }

    /**
     * An unticked box shakes the clause row, shows a toast whose text depends on `newOld`, and
     * returns false. A ticked box returns true.
     */
    private boolean isAgreeClause() {
        boolean isAgree = true;
        if (!cbAgree.isChecked()) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            rlClause.startAnimation(shake);
            if (newOld.equals("B")) {
                ToastUtil.showShort(this, getResources().getString(R.string.tost_agree_promit_new));

            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.tost_agree_promit));

            }
            return false;
        }
        return isAgree;
    }

    /**
     * 关闭按钮和返回按钮点击的事件统计
     */
    private void finishDot() {
        // Logs a "Button_Close" event. It is called from the back button and from the close button
        // when `goMain` is false.
        EventStatisiticsHelper.getInstance().onEvent("Button_Close", "APP_WA_RegistInfo_Pop1", "FileClick");

    }

    /**
     * 统计登录按钮的点击
     */
    private void eventLogin() {

        // Logs the focused field's current value, as a focus loss would, so the typed input is
        // recorded at login time before the "Button_Login" event.
        if (edtPhoneNumber.hasFocus()) {
            onFocusChange(edtPhoneNumber, false);
        } else if (edtVerifyCode.hasFocus()) {
            onFocusChange(edtVerifyCode, false);
        }

        EventStatisiticsHelper.getInstance().onEvent("Button_Login", "APP_WA_RegistInfo_Pop1", "FileClick");
    }
}
