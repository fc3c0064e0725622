/*
 * Runs a one-tap phone login screen that shows a number passed in the launch extras, an agreement
 * checkbox, a clickable terms line and a row of third-party login buttons. A third-party login
 * starts in ThirdpartyManager, whose listener passes the authorization code to the passport
 * service. The service reply either saves the token and loads the user profile, or loads the
 * avatar through the presenter and switches the screen into its bind-phone layout. A flash-login
 * request sends a token plus a client UUID from preferences, then logs in directly or opens
 * AccountChooseActivity when several accounts match. Finished logins store the token in Passport,
 * set an auto-login flag, and then open the main screen or return the intercepted URL.
 */
package com.melsarix.passport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.melsarix.passport.model.FlashLoginModel;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.model.LoginBaseModel;
import com.melsarix.passport.model.ThirdpartyLoginModel;
import com.melsarix.passport.model.UserInfoModel;
import com.melsarix.passport.res.QSCResProxy;
import com.melsarix.passport.service.AppHeaderInterceptor;
import com.melsarix.passport.service.CenterApiService;
import com.melsarix.passport.service.PassportServiceException;
import com.melsarix.passport.service.QSCServiceFactory;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.passport.thirdparty.QQ;
import com.melsarix.passport.thirdparty.Thirdparty;
import com.melsarix.passport.thirdparty.ThirdpartyListener;
import com.melsarix.passport.thirdparty.ThirdpartyManager;
import com.melsarix.passport.thirdparty.Weibo;
import com.melsarix.passport.thirdparty.Weixin;
import com.melsarix.passport.ui.adapter.ThirdPartyLoginAdapter;
import com.melsarix.passport.ui.login.CommonLoginPhonePresenter;
import com.melsarix.passport.util.LogUtil;
import com.melsarix.passport.util.ToastUtil;
import com.melsarix.passport.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that errors raised in third-party listener callbacks are turned
 * into messages and shown from handleMessage. The click and focus listener interfaces let the
 * activity register itself on its own views.
 */
public class PhoneAutoLoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Opened in onCreate, so it is null before then; onLoginComplete writes the auto-login flag to
     * it and getQscClientUuid reads the client UUID from it.
     */
    public SharedPreferences sharedPreferences;

    private static final String TAG = "PhoneAutoLoginActivity";
    public static final String KEY_INTERCEPTED_URL = "intercepted_url";
    public static final String KEY_LOGIN_PHONE = "login_phone";
    public static final String KEY_CONFIG = "config";
    /**
     * Request codes for startActivityForResult; onActivityResult passes any code other than these
     * two to the third-party manager.
     */
    public static final int REQUEST_COUNTRY_CODE = 10050;
    public static final int REQUEST_CHOOST_ACCOUNT = 10051;
    public static final String KEY_GUEST_USER_HEADIMG = "key_guest_user_headimg";
    public static final String KEY_GUEST_USER_NAME = "guest_user_name";
    /**
     * Marker value for bindPhoneFlag: initView compares against it to load the guest avatar, and
     * the user-info callback sets it when the profile has no phone.
     */
    public static final String GUEST_BIND_PHONE = "bindPhone";
    public static final String BUNDLE = "bundle";
    public static final String NUMBER = "number";
    public static final String PROTOCOL_NAME = "protocolName";
    public static final String PROTOCOL_URL = "protocolUrl";

    /**
     * Keys for the instance-state bundle; onSaveInstanceState and the restore branch of onCreate
     * must use the same keys.
     */
    private final String KEY_INFO = "info";
    /**
     * App info from getAppInfo on first creation, or restored from saved state; while it is null
     * the agreement link does nothing.
     */
    private InfoModel.Result info;
    private final String KEY_BIND_PHONE = "bind_phone_flag";
    private final String KEY_NICKNAME = "nickname";
    private final String KEY_AVATAR = "avatar";
    private final String KEY_VERIFY_CODE_TYPE = "verify_code_type";
    private final String KEY_COUNTRY = "country";

    /**
     * The only message code handleMessage reacts to; onDestroy removes pending messages with this
     * code.
     */
    private final int HANDLER_SHOW_MESSAGE = 2;
    /**
     * A Handler built with a Callback uses the looper of the constructing thread, so listener
     * errors posted here are handled on the activity's thread.
     */
    private final Handler handler = new Handler(this);
    private String interceptedUrl;
    /**
     * Non-empty while a third-party account still needs a phone bound; onBackPressed ignores back
     * in that state, and onLogin and onBind clear it.
     */
    private String bindPhoneFlag;
    private String nickname;
    private String avatarUrl;


    /**
     * Passport's shared service client, set in the constructor and used for app info, third-party
     * login and user info calls.
     */
    private final WebServiceController service;

    private Dialog dialogLoading;
    private Context mContext;

    private Button closeBtn;
    private Button btnLogin;
    private RelativeLayout rlClause;
    private CheckBox cbAgree;
    private LinearLayout containerThirdpartyInfo;
    private RoundImageView imgAvatar;
    private ImageView imgLogo;
    private TextView txtRegisterProtocal;
    private TextView txtThirdpartysLoginTip;
    private RecyclerView containerThirdpartLogin;
    private CommonLoginPhonePresenter presenter;//设置头像接口
    private ThirdpartyManager thirdpartyManager;

    private QSCResProxy resProxy;
    /**
     * Read while the activity is constructed, before onCreate, and used for platform, auth type,
     * resources and the third-party list.
     */
    private Passport.Config config = Passport.instance.getConfig();

    private TextView mPhoneNum;
    private TextView mOtherPhoneLogin;

    /**
     * Default to a single space until onCreate copies the launch extras in; showView builds the
     * agreement line from protocolName, and the protocol link opens protocolUrl.
     */
    private String protocolName = " ";
    private String protocolUrl = " ";

    /**
     * Opens the protocol URL from the extras with the protocol name as title; drawn without
     * underline in the primary colour from getAgreementColor.
     */
    public final ClickableSpan onProtocalClickListener = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            startActivity(H5Activity.createIntent(self(), protocolUrl, protocolName, null));
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setUnderlineText(false);
            tp.setColor(getAgreementColor());
        }
    };

    /**
     * Passes info.regAgreement as the last argument with a fixed title, and only does so once app
     * info has loaded with a non-empty value.
     */
    public final ClickableSpan onAgreementClickListener = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            if (info != null && !TextUtils.isEmpty(info.regAgreement)) {
                startActivity(H5Activity.createIntent(self(), null, "注册协议", info.regAgreement));
            }
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setUnderlineText(false);
            tp.setColor(getAgreementColor());
        }
    };

    /**
     * Opens the privacy-policy URL kept in a string resource.
     */
    public final ClickableSpan onPrivacyPolicyClickListener = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            String url = getString(R.string.url_privacy_policy);
            startActivity(H5Activity.createIntent(self(), url, null, null));
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setUnderlineText(false);
            tp.setColor(getAgreementColor());
        }
    };

    protected Activity self() {
        return this;
    }

    /**
     * Takes the service at construction time, so Passport.instance must already exist when the
     * activity is created.
     */
    public PhoneAutoLoginActivity() {
        service = Passport.instance.getService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_auto_login);
        mContext = this;
        sharedPreferences = getSharedPreferences("qschou.shareInfo", Context.MODE_PRIVATE);
        // The module value defaults to "A" when nothing is stored and is sent as ExtraInfo in the
        // page-view event below.
        String sanyan_module = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("sanyan_module", "A");

        Bundle bundle = getIntent().getExtras();
        String number = "";
        if (bundle != null) {
            number = bundle.getString(NUMBER);
            protocolName = bundle.getString(PROTOCOL_NAME);
            protocolUrl = bundle.getString(PROTOCOL_URL);
            goMain = bundle.getBoolean("goMain");
        }
        LogUtil.logD(TAG + " number :" + number);
        LogUtil.logD(TAG + " protocolName :" + protocolName);
        LogUtil.logD(TAG + " protocolUrl :" + protocolUrl);
        LogUtil.logD(TAG + " goMain :" + goMain);

        mPhoneNum = (TextView) findViewById(R.id.tv_phone_numbs);
        mPhoneNum.setText(number);
        mOtherPhoneLogin = (TextView) findViewById(R.id.tv_other_phone_login);
        mOtherPhoneLogin.setOnClickListener(this);
        initPresenter();
        // A first launch reads the intent and fetches app info. A recreated activity restores the
        // same fields from the bundle, so the info request is not sent again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            bindPhoneFlag = intent.getStringExtra(KEY_BIND_PHONE);
            interceptedUrl = intent.getStringExtra(KEY_INTERCEPTED_URL);
            nickname = intent.getStringExtra(KEY_GUEST_USER_NAME);
            avatarUrl = intent.getStringExtra(KEY_GUEST_USER_HEADIMG);
            getAppInfo();
        } else {
            info = savedInstanceState.getParcelable(KEY_INFO);
            interceptedUrl = savedInstanceState.getString(KEY_INTERCEPTED_URL);
            bindPhoneFlag = savedInstanceState.getString(KEY_BIND_PHONE);
            nickname = savedInstanceState.getString(KEY_NICKNAME);
            avatarUrl = savedInstanceState.getString(KEY_AVATAR);
        }
        thirdpartyManager = new ThirdpartyManager(this, config, thirdpartyListener);
        initView();
        //一键登录页面展示埋点
        JSONObject jsonObject = new JSONObject();
        try {
            // Page-view event; the JSON payload is passed to the statistics helper as a string.
            jsonObject.put("FileName", "App_WA_shanyan");
            jsonObject.put("ExtraInfo", sanyan_module);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventStatisiticsHelper.getInstance().onEvent("AppPageView", jsonObject.toString());
    }

    //设置文字颜色
    public int getAgreementColor() {
        // Depends on resProxy, which showView creates, so it works only once showView has run; the
        // spans call it each time they are drawn.
        return ContextCompat.getColor(PhoneAutoLoginActivity.this, resProxy.getColorRes("_colorPrimary"));
    }

    protected void initPresenter() {
        presenter = new CommonLoginPhonePresenter(this);
    }

    protected void initView() {
        closeBtn = (Button) findViewById(R.id.close_btn);
        rlClause = (RelativeLayout) findViewById(R.id.rl_clause);
        cbAgree = (CheckBox) findViewById(R.id.cb_agree);
        containerThirdpartyInfo = (LinearLayout) findViewById(R.id.thirdparty_info_container);
        imgAvatar = (RoundImageView) findViewById(R.id.iv_avatar);
        imgLogo = (ImageView) findViewById(R.id.iv_logo);
        txtRegisterProtocal = (TextView) findViewById(R.id.tv_register_protocol);
        txtThirdpartysLoginTip = (TextView) findViewById(R.id.tv_third_tip);
        btnLogin = (Button) findViewById(R.id.btn_login_in);
        containerThirdpartLogin = (RecyclerView) findViewById(R.id.rv_third_part_login);

        closeBtn.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        showView();
        if (GUEST_BIND_PHONE.equals(bindPhoneFlag)) {
            imgAvatar.setImageResource(resProxy.getMipmapRes("_default_logo"));
            presenter.getAvatarPicture(avatarUrl);
        }
    }

    /**
     * A PassportServiceException shows its own message; any other throwable shows the generic
     * network-error toast.
     */
    protected void onFailureForDefault(Throwable t) {
        if (t instanceof PassportServiceException) {
            onServiceTaskException((PassportServiceException) t);
        } else {
            onNetworkError(t);
        }
    }

    /**
     * A resId of 0 only dismisses the loading dialog, as onBindComplete and onLoginComplete use
     * it; a positive id also shows that string.
     */
    protected void onNormalTaskComplete(int resId) {
        dismissLoading();
        if (resId > 0) {
            showMessage(resId);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_login_in) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FileName", "Button_shanyan");
                jsonObject.put("FileValue", "App_WA_shanyan");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!isAgreeClause()) {
                try {
                    jsonObject.put("ExtraInfo", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                jsonObject.put("ExtraInfo", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventStatisiticsHelper.getInstance().onEvent("FileClick", jsonObject.toString());
        } else if (id == R.id.close_btn) {
            if (goMain) {
                goMainActivity();
            } else {
                finishDot();
            }
            finish();
        } else if (id == R.id.tv_other_phone_login) {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            intent.putExtra("goMain", goMain);
            mContext.startActivity(intent);
            finish();
        }
    }

    private void finishDot() {
    }

    /**
     * Saves the token, reports the bind with the intercepted URL and phone, then clears the guest
     * fields so back navigation works again.
     */
    protected void onBind(QSCToken token, String phone) {
        Passport.instance.save(token);
        Passport.instance.onBind(interceptedUrl, phone);
        bindPhoneFlag = null;
        nickname = null;
        avatarUrl = null;
    }


    /**
     * Reports the login with the intercepted URL whether or not a token was given, then clears the
     * bind state the same way onBind does.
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

    protected void onBindComplete() {
        onNormalTaskComplete(0);
        finish();
    }

    /**
     * commit writes the flag synchronously, so it is stored before the activity finishes. Without
     * goMain, the caller receives RESULT_OK with the intercepted URL.
     */
    protected void onLoginComplete() {
        //自动登录时，将是否自动登录，存入sp
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isAutoLogin", true);
        edit.commit();
        onNormalTaskComplete(0);
        if (goMain) {
            goMainActivity();
        } else {
            Intent intent = new Intent();
            intent.putExtra(KEY_INTERCEPTED_URL, interceptedUrl);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY_CODE) {
            // the country code result needs no handling here
        } else if (requestCode == REQUEST_CHOOST_ACCOUNT) {
            // A null token makes onLogin skip Passport.save and only report the login. A cancelled
            // chooser leaves the screen as it is.
            if (resultCode == RESULT_OK) {
                onLogin(null);
                onLoginComplete();
            }
        } else {
            thirdpartyManager.onActivityResultForThirdparty(requestCode, resultCode, data);
        }
    }

    /**
     * Dismisses the loading dialog first, then shows the exception message as a toast.
     */
    protected void onServiceTaskException(PassportServiceException e) {
        dismissLoading();
        showMessage(e.getMessage());
    }

    protected void onNetworkError(Throwable t) {
        onNormalTaskComplete(R.string.network_error);
    }


    protected void showMessage(CharSequence message) {
        Toast.makeText(self(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(int resId) {
        Toast.makeText(self(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is created once and reused; the null check guards against newLoadingDialog
     * returning no dialog, and isShowing stops a second show.
     */
    @Override
    protected void showLoading() {
        if (dialogLoading == null) {
            dialogLoading = Passport.instance.newLoadingDialog(self(), false, null);
        }
        if (dialogLoading != null && !dialogLoading.isShowing()) {
            dialogLoading.show();
        }
    }

    protected void dismissLoading() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * True only for an HTTP success with a non-null body whose own success flag is set, so callers
     * can read response.body() after it passes.
     */
    protected <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }

    /**
     * Creates resProxy, so anything that reads resources through it, including getAgreementColor
     * and the avatar placeholder in initView, must run after this.
     */
    protected void showView() {
        resProxy = new QSCResProxy(config.toResourceType(), getPackageName());
        getResources();
        getTheme();
        changeLoginState(false);
        imgLogo.setImageResource(resProxy.getMipmapRes("_ic_logo"));
        btnLogin.setText(R.string.login);
        btnLogin.setBackgroundResource(resProxy.getDrawableRes("_common_button_selected"));

        //协议部分
        String string = getString(resProxy.getStringRes("_register_protocol"));
        String privacyPolicy = getString(R.string.privacy_policy);
        // The template is filled with the protocol name, the registration-agreement text and the
        // privacy-policy text, and each part is found again with lastIndexOf.
        String template = getString(R.string.login_auto_login_agreement_template, protocolName, string, privacyPolicy);

        int protocolStart = template.lastIndexOf(protocolName);
        int agreementStart = template.lastIndexOf(string);
        int privacyPolicyStart = template.lastIndexOf(privacyPolicy);
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        // Each span starts one character before its text and ends one after. If protocolName "ABC"
        // starts at index 5, the span covers 4 to 8, taking in the characters on both sides.
        // lastIndexOf links only the last copy of a repeated text.
        builder.setSpan(onProtocalClickListener, protocolStart - 1, protocolStart + protocolName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(onAgreementClickListener, agreementStart - 1, agreementStart + string.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(onPrivacyPolicyClickListener, privacyPolicyStart - 1, privacyPolicyStart + privacyPolicy.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtRegisterProtocal.setText(builder);
        txtRegisterProtocal.setMovementMethod(LinkMovementMethod.getInstance());

        initRecyclerView();
    }

    /**
     * Clicks read the ThirdpartyConfig from the view tag, so the adapter must tag each item view;
     * the agreement check runs before any login starts.
     */
    protected void initRecyclerView() {
        ThirdPartyLoginAdapter adapter = new ThirdPartyLoginAdapter(this, config.getThirdpartys());
        // One grid column per configured platform puts every button in a single row; an empty list
        // still gets one column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Math.max(1, adapter.getItemCount()));
        containerThirdpartLogin.setLayoutManager(layoutManager);
        containerThirdpartLogin.setAdapter(adapter);
        adapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAgreeClause()) {
                    return;
                }
                Passport.ThirdpartyConfig thirdpartyConfig = (Passport.ThirdpartyConfig) view.getTag();
                loginForThirdpart(thirdpartyConfig.platform);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishDot();
        if (TextUtils.isEmpty(bindPhoneFlag)) {
            goMainActivity();
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Cancels any pending toast from ToastUtil when the screen leaves the foreground.
        super.onStop();
        ToastUtil.cancelToast();
    }

    /**
     * true switches to the bind layout: the logo, the third-party tip and the list are hidden, the
     * avatar container is shown, and the close button becomes INVISIBLE, so it keeps its space.
     * false restores the login layout.
     */
    protected void changeLoginState(boolean isBinding) {
        btnLogin.setText(isBinding ? R.string.login_bind : R.string.login);
        imgLogo.setVisibility(isBinding ? View.GONE : View.VISIBLE);
        txtThirdpartysLoginTip.setVisibility(isBinding ? View.GONE : View.VISIBLE);
        containerThirdpartLogin.setVisibility(isBinding ? View.GONE : View.VISIBLE);
        containerThirdpartyInfo.setVisibility(isBinding ? View.VISIBLE : View.GONE);
        closeBtn.setVisibility(isBinding ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A null bitmap leaves the current image, such as the default logo set in initView, in place.
     */
    protected void setThirdparty(Bitmap bitmap) {
        imgAvatar.setType(0);
        if (bitmap != null) {
            imgAvatar.setImageBitmap(bitmap);
        }
    }

    /**
     * Serializes the profile with Gson and hands the JSON string to Passport.
     */
    protected void setUserInfo(UserInfo userInfo) {
        String infoJson = new Gson().toJson(userInfo);
        Passport.instance.setUserInfo(infoJson);
    }

    private void loginForSMS() {
    }

    private void guestBindPhoneForSMS() {

    }

    /**
     * The presenter calls this with the loaded avatar; posting to the handler runs the dialog and
     * view changes on the handler's thread, then switches to the bind layout.
     */
    public void onAvatarLoaded(final Bitmap portrait) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onNormalTaskComplete(0);
                showLoginSucState(portrait);
            }
        });
    }

    /**
     * Returns an empty string when no UUID has been stored.
     */
    public String getQscClientUuid() {
        String uuid = sharedPreferences.getString("Qsc-Client-Uuid", "");
        LogUtil.logD("uuid == " + uuid);
        return uuid;
    }

    public void showLoginSucState(Bitmap bitmap) {
        setThirdparty(bitmap);
        changeLoginState(true);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_INFO, info);
        outState.putString(KEY_INTERCEPTED_URL, interceptedUrl);
        outState.putString(KEY_BIND_PHONE, bindPhoneFlag);
        outState.putString(KEY_NICKNAME, nickname);
        outState.putString(KEY_AVATAR, avatarUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(HANDLER_SHOW_MESSAGE);
        thirdpartyManager.onDestory();
        presenter.onDestory();
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Shows the loading dialog before authorization starts; the listener callbacks dismiss it
     * through onNormalTaskComplete. An unknown platform sends no click event, but login is still
     * attempted.
     */
    private void loginForThirdpart(int platform) {
        showLoading();
        String flieName = null;
        switch (platform) {
            case Passport.Config.PLATFORM_WEIBO:
                flieName = "Button_social_weibo";

                break;
            case Passport.Config.PLATFORM_QQ:
                flieName = "Button_social_QQ";

                break;
            case Passport.Config.PLATFORM_WEIXIN:
                flieName = "Button_social_weixin";

                break;
            default:

                break;
        }
        if (!TextUtils.isEmpty(flieName)) {
            EventStatisiticsHelper.getInstance().onEvent(flieName, "App_WA_shanyan", "FileClick");
        }
        thirdpartyManager.loginForThirdpart(platform);
    }

    /**
     * Only a successful reply sets info; on failure info stays null and the agreement link stays
     * inert.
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
     * Builds a new service client on each call with the app header interceptor; the request
     * carries the given token and the stored client UUID.
     */
    private void flashLogin(String token) {
        CenterApiService centerApiService = QSCServiceFactory.newInstance(CenterApiService.class,
                "https://auth-service.example/", new AppHeaderInterceptor(mContext));
        FlashLoginModel.Request request = new FlashLoginModel.Request();
        request.token = token;
        request.qscClientUuid = getQscClientUuid();
        centerApiService.flashLogin(request).enqueue(new FlashLoginModel.Callback() {
            @Override
            public void onFailure(Call<BaseResponse<FlashLoginModel.Result>> call, Throwable t) {
                super.onFailure(call, t);
                // Same branching as onFailureForDefault, with the call and throwable logged
                // afterwards.
                if (t instanceof PassportServiceException) {
                    onServiceTaskException((PassportServiceException) t);
                } else {
                    onNetworkError(t);
                }
                LogUtil.logD("flashLogin onFailure call == " + call);
                LogUtil.logD("flashLogin onFailure call == " + t.toString());
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<BaseResponse<FlashLoginModel.Result>> call, Response<BaseResponse<FlashLoginModel.Result>> response) {
                super.onResponse(call, response);
                LogUtil.logD("flashLogin call == " + call);
                LogUtil.logD("flashLogin response == " + response);
                if (isResponseSuccessful(response)) {
                    FlashLoginModel.Result result = response.body().data;
                    // Runs before newToken() is read from the result and before the user list is
                    // inspected.
                    result.covertExpiresToTimestimp();
                    List<LoginBaseModel.UserList> userLists = result.userList;
                    // several accounts share this phone: let the user pick one
                    if (userLists != null && userLists.size() != 0 && result.userList.size() != 1) {
                        dismissLoading();
                        chooseAccount(result.userList);
                    } else {
                        // No list, an empty list or a single account logs in straight away with
                        // the token in the result. For example, a list of two goes to the chooser,
                        // and a list of one comes here.
                        onLogin(result.newToken());
                        onLoginComplete();
                    }
                } else {
                    // Failure with a server message shows that message; otherwise the generic
                    // login-error string is used, and both go through onFailure.
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.msg)) {
                        onFailure(call, new PassportServiceException(baseResponse.msg, baseResponse));
                    } else {
                        onFailure(call, new PassportServiceException(getString(R.string.login_error), baseResponse));
                    }
                }
            }
        });
    }

    /**
     * The list must be an ArrayList at runtime for the cast. The chooser's result returns under
     * REQUEST_CHOOST_ACCOUNT, where RESULT_OK completes the login.
     */
    protected void chooseAccount(List<LoginBaseModel.UserList> userLists) {
        Intent intent = new Intent(PhoneAutoLoginActivity.this, AccountChooseActivity.class);
        intent.putParcelableArrayListExtra("account_list", (ArrayList<? extends Parcelable>) userLists);
        intent.putExtra("from_sanyan", true);
        startActivityForResult(intent, REQUEST_CHOOST_ACCOUNT);
    }

    /**
     * Besides returning the checkbox state, a false result shakes the clause row and shows a
     * toast, so callers only need to return.
     */
    private boolean isAgreeClause() {
        if (!cbAgree.isChecked()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
            rlClause.startAnimation(animation);
            ToastUtil.showShort(this, getResources().getString(R.string.tost_agree_promit_sanyan));
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_verify_code:
                if (!hasFocus) {
                    String verifyCode = ((EditText) view).getText().toString().replace(" ", "");
                }
                break;
        }
    }

    /**
     * Created with the activity and passed to ThirdpartyManager in onCreate; errors go to the
     * handler as messages rather than straight to the UI.
     */
    private final ThirdpartyListener thirdpartyListener = new ThirdpartyListener() {
        @Override
        public void onCancel(Thirdparty thirdpartys) {
            onNormalTaskComplete(0);
        }

        @Override
        public void onComplete(Thirdparty thirdparty) {
            // Sends the platform's code, state, extra and auth type with this app's platform; the
            // reply is handled by createThirdpartyLoginCallback.
            service.thirdpartyLogin(thirdparty.getCode(), thirdparty.getState(), thirdparty.getExtra(), thirdparty.getAuthType(), config.platform, createThirdpartyLoginCallback());
        }

        @Override
        public void onError(Thirdparty thirdparty, Object data) {
            // A PassportServiceException travels as the message object; any other error travels as
            // a string id in arg1, which handleMessage checks first.
            if (data instanceof PassportServiceException) {
                handler.sendMessage(handler.obtainMessage(HANDLER_SHOW_MESSAGE, data));
            } else {
                handler.sendMessage(handler.obtainMessage(HANDLER_SHOW_MESSAGE, R.string.thirdparty_auth_error, 0));
            }
        }

        @Override
        public void onUninstallError(Thirdparty thirdpartys) {
            // The "$1" placeholder in the template is replaced with the platform name, and a name
            // for an unknown platform is used when the type matches none of the three.
            String resText = getString(R.string.thirdparty_uninstall_error_template);
            String platformText;
            if (thirdpartys instanceof Weixin) {
                platformText = getString(R.string.thirdparty_platform_weixin);
                resText = resText.replace("$1", platformText);
            } else if (thirdpartys instanceof QQ) {
                platformText = getString(R.string.thirdparty_platform_qq);
                resText = resText.replace("$1", platformText);
            } else if (thirdpartys instanceof Weibo) {
                platformText = getString(R.string.thirdparty_platform_weibo);
                resText = resText.replace("$1", platformText);
            } else {
                platformText = getString(R.string.thirdparty_platform_unknown);
                resText = resText.replace("$1", platformText);
            }
            handler.sendMessage(handler.obtainMessage(HANDLER_SHOW_MESSAGE, new PassportServiceException(resText, null)));
        }
    };

    /**
     * Empty bindPhoneFlag means the account can be used directly: the token is saved and the
     * profile fetched. Otherwise the guest fields are kept and the avatar loads, which ends in the
     * bind layout through onAvatarLoaded.
     */
    private ThirdpartyLoginModel.Callback createThirdpartyLoginCallback() {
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
                    BaseResponse baseResponse = response.body();
                    // A missing body or empty message falls back to the third-party login
                    // exception string.
                    String message = baseResponse == null || TextUtils.isEmpty(baseResponse.msg)
                            ? getString(R.string.thirdparty_login_exception)
                            : baseResponse.msg;
                    onFailure(call, new PassportServiceException(message, response.body()));
                }
            }
        };
    }

    /**
     * Captures the third-party result so that its token, nickname and avatar are still available
     * after the profile arrives.
     */
    private UserInfoModel.Callback createUserInfoCallback(final ThirdpartyLoginModel.Result result) {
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
                    UserInfoModel.Result result1 = response.body().data;
                    setUserInfo(result1.attr);
                    // A profile with no phone puts the screen into guest bind mode with the
                    // third-party nickname and avatar; one with a phone completes the login with
                    // the captured token.
                    if (TextUtils.isEmpty(result1.attr.phone)) {
                        bindPhoneFlag = GUEST_BIND_PHONE;
                        nickname = result.nickname;
                        avatarUrl = result.avatarUrl;
                        presenter.getAvatarPicture(avatarUrl);
                    } else {
                        onLogin(result.newToken());
                        onLoginComplete();
                    }
                } else {
                    BaseResponse baseResponse = response.body();
                    String message = baseResponse == null || TextUtils.isEmpty(baseResponse.msg)
                            ? getString(R.string.login_error)
                            : baseResponse.msg;
                    onFailure(call, new PassportServiceException(message, baseResponse));
                }
            }
        };
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
     * null when the bytes are not a decodable image.
     */
    private Bitmap decodeBase64ToBitmap(String avatar) {
        byte[] bytes = Base64.decode(avatar, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_SHOW_MESSAGE:
                if (msg.arg1 > 0) {
                    onNormalTaskComplete(msg.arg1);
                } else if (msg.obj instanceof PassportServiceException) {
                    onServiceTaskException((PassportServiceException) msg.obj);
                }
                break;
        }
        return false;
    }

}
