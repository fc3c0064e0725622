/*
 * Single shared entry point for login, logout, binding and token access. It holds the token
 * manager, event listener, dialog factory, dispatcher and web service controller that were
 * supplied through one of the init overloads or the fluent setters. Most of its ITokenManager,
 * PassportEventListener and DialogFactory methods forward to those objects and return null, false
 * or nothing when the object is unset. Login and bind screens are opened by sending a Config
 * through an Intent, which is why Config and ThirdpartyConfig are Parcelable. Token state is read
 * through get() by other classes such as the localStorage writer.
 */
package com.melsarix.passport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.model.LogoutModel;
import com.melsarix.passport.model.ThirdpartyBindModel;
import com.melsarix.passport.service.IPassportDispatch;
import com.melsarix.passport.service.InjectHeaderInterceptor;
import com.melsarix.passport.service.QSCAuthInterceptor;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.passport.thirdparty.Thirdparty;

import java.util.ArrayList;
import java.util.List;

public class Passport implements ITokenManager, PassportEventListener, DialogFactory {
    public static final String version = "v3.0.0/";
    /**
     * Intent action of the local broadcast sent by sendInvaldTokenReceiver. Receivers must
     * register for this exact string with LocalBroadcastManager.
     */
    public static final String QSC_INVALID_TOKEN_ACTION = "qsc.invalid.token.action";

    private Config config;

    private Context context;
    private PassportEventListener eventListener;

    private ITokenManager tokenManager;
    private QSCAuthInterceptor.JSONAuthorization jsonAuthorization;
    private DialogFactory dialogFactory;
    private WebServiceController service;
    private IPassportDispatch iPassportDispatch;
    /**
     * Kept only in memory. It is null until setUserId is called, and logout does not reset it.
     */
    private String userId;
    /**
     * Created eagerly, and shared by every caller. All collaborators stay null until init or the
     * setters run.
     */
    public static final Passport instance = new Passport();

    public QSCAuthInterceptor.JSONAuthorization getJSONAuthorization() {
        return jsonAuthorization;
    }

    public void init(Context context, PassportEventListener eventListener, QSCAuthInterceptor.JSONAuthorization jsonAuthorization,
                     InjectHeaderInterceptor headerInterceptor, DialogFactory dialogFactory, IPassportDispatch iPassportDispatch, Config config) {
        // Convenience overload that uses DefaultTokenManager as the token store.
        init(context, new DefaultTokenManager(context)
                , eventListener
                , jsonAuthorization, headerInterceptor, dialogFactory, iPassportDispatch, config);
    }

    public void init(Context context, ITokenManager tokenManager, PassportEventListener eventListener, QSCAuthInterceptor.JSONAuthorization jsonAuthorization,
                     InjectHeaderInterceptor headerInterceptor, DialogFactory dialogFactory, IPassportDispatch iPassportDispatch, Config config) {
        this.tokenManager = tokenManager;
        this.eventListener = eventListener;
        this.jsonAuthorization = jsonAuthorization;
        this.dialogFactory = dialogFactory;
        // The application context is kept so that this long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.config = config;
        this.iPassportDispatch = iPassportDispatch;
        // A new controller is built on every init, replacing any controller set earlier through
        // setHeaderInterceptor.
        service = new WebServiceController(headerInterceptor);
    }

    public Config getConfig() {
        // Falls back to the defaults when init was given a null config or never ran. The defaults
        // are then cached in this field.
        if (config == null) {
            config = getDefaultConfig();
        }
        return config;
    }

    public Config getDefaultConfig() {
        // Builds a new object on each call. QQ maps to auth type "20", Weixin to "21" and Weibo to
        // "103", and the platform string is PLATFORM_QSC.
        ArrayList<ThirdpartyConfig> array = new ArrayList<>(3);
        array.add(new ThirdpartyConfig(Config.PLATFORM_QQ, "20"));
        array.add(new ThirdpartyConfig(Config.PLATFORM_WEIXIN, "21"));
        array.add(new ThirdpartyConfig(Config.PLATFORM_WEIBO, "103"));
        return new Config(array, Config.PLATFORM_QSC);
    }

    public static class ThirdpartyConfig implements Parcelable {

        /**
         * Sets only the icon, so platform stays 0 and authType stays null. getAuthType never
         * returns this entry for the platform constants 1 to 3.
         */
        public ThirdpartyConfig(int iconResId) {
            this.iconResId = iconResId;
        }

        public int iconResId;
        public String authType;
        public int platform;

        public ThirdpartyConfig(int platform, String authType) {
            this.platform = platform;
            this.authType = authType;
            // For a platform outside the three constants, iconResId is left at 0.
            switch (platform) {
                case Config.PLATFORM_WEIXIN:
                    iconResId = R.mipmap.ic_weixin;
                    break;
                case Config.PLATFORM_QQ:
                    iconResId = R.mipmap.ic_qq;
                    break;
                case Config.PLATFORM_WEIBO:
                    iconResId = R.mipmap.ic_xinlang;
                    break;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ThirdpartyConfig> CREATOR = new Creator<ThirdpartyConfig>() {
            @Override
            public ThirdpartyConfig createFromParcel(Parcel source) {
                return new ThirdpartyConfig(source);
            }

            @Override
            public ThirdpartyConfig[] newArray(int size) {
                return new ThirdpartyConfig[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the read order in the Parcel constructor below: icon
            // first, then platform, then auth type.
            dest.writeInt(this.iconResId);
            dest.writeInt(this.platform);
            dest.writeString(this.authType);
        }

        protected ThirdpartyConfig(Parcel in) {
            this.iconResId = in.readInt();
            this.platform = in.readInt();
            this.authType = in.readString();
        }
    }

    public static final class Config implements Parcelable {
        /**
         * Final and never null. Entries are copied in by the constructors rather than sharing the
         * caller's list.
         */
        final ArrayList<ThirdpartyConfig> thirdpartys = new ArrayList(3);
        public static final int PLATFORM_WEIXIN = 1;
        public static final int PLATFORM_QQ = 2;
        public static final int PLATFORM_WEIBO = 3;
        public static final String PLATFORM_QSC = "android_qsc";
        public static final String PLATFORM_HEALTH = "android_health";
        public final String platform;

        public ArrayList<ThirdpartyConfig> getThirdpartys() {
            return thirdpartys;
        }

        /**
         * Returns the auth type of the first entry whose platform matches, or null if none does.
         * With the default config, getAuthType(PLATFORM_WEIBO) returns "103".
         */
        public String getAuthType(int platform) {
            for (ThirdpartyConfig thirdpartyConfig : thirdpartys) {
                if (thirdpartyConfig.platform == platform) {
                    return thirdpartyConfig.authType;
                }
            }
            return null;
        }

        public Config(List<ThirdpartyConfig> thirdpartys, String platform) {
            this.thirdpartys.addAll(thirdpartys);
            this.platform = platform;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list is written before the platform string, and the Parcel constructor reads
            // them back in that same order.
            dest.writeTypedList(thirdpartys);
            dest.writeString(this.platform);
        }

        public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel source) {
                return new Config(source);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

        protected Config(Parcel in) {
            // Fills the already initialised final list, which is why this uses readTypedList
            // instead of assigning a new list.
            in.readTypedList(thirdpartys, ThirdpartyConfig.CREATOR);
            this.platform = in.readString();
        }

        public String toResourceType() {
            // Only PLATFORM_HEALTH gives "qshz". Any other platform value, including null, gives
            // "qsc".
            return PLATFORM_HEALTH.equals(platform) ? "qshz" : "qsc";
        }
    }

    public void login(Context context, Config config, String interceptorUrl) {
        Intent intent = new Intent(context, PhoneAutoLoginActivity.class);
        intent.putExtra("config", config);
        intent.putExtra("intercepted_url", interceptorUrl);
        context.startActivity(intent);
    }

    /**
     * The server call is sent only when a refresh token exists. Local clearing and the onLogout
     * callback always run right away, without waiting for the server's reply.
     */
    public void logout() {
        QSCToken token = get();
        if (null != token && !TextUtils.isEmpty(token.refreshToken)) {
            service.logout(token.refreshToken, new LogoutModel.Callback());
        }
        onInternalLogout();
    }

    private void onInternalLogout() {
        clear();
        onLogout();
    }

    /**
     * Forwards the third party's code, state, extra data and auth type to the service, together
     * with the config's platform string.
     */
    public void bind(Thirdparty thirdparty, Config config, ThirdpartyBindModel.Callback callback) {
        service.thirdpartyBind(
                thirdparty.getCode(),
                thirdparty.getState(),
                thirdparty.getExtra(),
                thirdparty.getAuthType(),
                config.platform,
                callback);
    }

    public Passport setPassportDialog(DialogFactory dialogFactory) {
        this.dialogFactory = dialogFactory;
        return this;
    }

    public Passport setJSONAuthorization(QSCAuthInterceptor.JSONAuthorization jsonAuthorization) {
        this.jsonAuthorization = jsonAuthorization;
        return this;
    }

    /**
     * Sets only the context and leaves the other collaborators untouched. It can be chained with
     * the fluent setters below.
     */
    public Passport init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public Passport setEventListener(PassportEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public Passport setTokenManager(ITokenManager tokenManager) {
        this.tokenManager = tokenManager;
        return this;
    }

    public Passport setPassportDispatch(IPassportDispatch passportDispatch) {
        this.iPassportDispatch = passportDispatch;
        return this;
    }

    public Passport setHeaderInterceptor(InjectHeaderInterceptor headerInterceptor) {
        this.service = new WebServiceController(headerInterceptor);
        return this;
    }

    public WebServiceController getService() {
        return service;
    }

    public void toLogin(Context context, String url) {
        toLogin(context, url, null);
    }

    public boolean isBinded(String authType) {
        return null != iPassportDispatch ? iPassportDispatch.isBinded(authType) : false;
    }

    /**
     * Three cases apply. Not logged in leads to the login screen. Logged in and already bound for
     * this auth type leads to toBind. Logged in but not bound does nothing.
     */
    public void toBindPhone(Context context, String authType, String url) {
        if (!isLogined()) {
            iPassportDispatch.toLogin(context, url, null);
        } else if (iPassportDispatch.isBinded(authType)) {
            iPassportDispatch.toBind(context, url);
        }
    }

    /**
     * Logged in means a stored token exists and the token itself reports that it has not expired.
     * This does not go through the token manager's isExpired.
     */
    public boolean isLogined() {
        QSCToken token = get();
        return null == token ? false : !token.isExpired();
    }

    public void toLogin(Context context, String url, String loginPhone) {
        if (null != iPassportDispatch) {
            iPassportDispatch.toLogin(context, url, loginPhone);
        }
    }

    public void toBind(Context context, String url) {
        if (null != iPassportDispatch) {
            iPassportDispatch.toBind(context, url);
        }
    }

    /**
     * Without a token manager, the token is dropped silently.
     */
    @Override
    public void save(QSCToken token) {
        if (null != tokenManager) {
            tokenManager.save(token);
        }
    }

    @Override
    public QSCToken get() {
        return (null != tokenManager) ? tokenManager.get() : null;
    }

    @Override
    public void clear() {
        if (null != tokenManager) {
            tokenManager.clear();
        }
    }

    @Override
    public boolean isExpired(QSCToken token) {
        // Reports not expired when no token manager is set.
        return (null != tokenManager) ? tokenManager.isExpired(token) : false;
    }

    @Override
    public QSCToken newToken(QSCToken token) {
        return (null != tokenManager) ? tokenManager.newToken(token) : null;
    }

    @Override
    public Dialog newLoadingDialog(Context context, boolean delay, CharSequence message) {
        return (null == dialogFactory) ? null : dialogFactory.newLoadingDialog(context, delay, message);
    }

    @Override
    public void setUserInfo(String data) {
        if (null != eventListener) {
            eventListener.setUserInfo(data);
        }
    }

    @Override
    public void onLogin(String phone) {
        if (null != eventListener) {
            eventListener.onLogin(phone);
        }
    }

    @Override
    public void onLogout() {
        if (null != eventListener) {
            eventListener.onLogout();
        }
    }

    @Override
    public void onBind(String thirdParty, String nickName) {
        if (null != eventListener) {
            eventListener.onBind(thirdParty, nickName);
        }
    }

    /**
     * 发送失效广播
     */
    public void sendInvaldTokenReceiver() {
        // Needs the context set by init. The broadcast stays inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(QSC_INVALID_TOKEN_ACTION));
    }

    /**
     * 设置UserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取userid
     */
    public String getUserId() {
        return userId;
    }
}
