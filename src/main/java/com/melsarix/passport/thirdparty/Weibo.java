/*
 * Adapts the Sina Weibo SDK's single sign-on to the Thirdparty contract. init builds the AuthInfo
 * with a fixed redirect page and an SsoHandler bound to the given activity, and login starts
 * authorisation. The activity's results must pass through onActivityResult, after which the SDK
 * calls onComplete, onCancel or onWeiboException; each of these forwards to the
 * ThirdpartyListener.
 */
package com.melsarix.passport.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

public class Weibo implements Thirdparty, WeiboAuthListener {
    private ThirdpartyListener listener;
    private SsoHandler sso;
    private AuthInfo auth;
    private JSONObject data;
    private String state;
    private String authType;

    @Override
    public String getAuthType() {
        return authType;
    }

    @Override
    public JSONObject getExtra() {
        return data;
    }

    @Override
    public String getState() {
        // A null or empty state falls back to "android_app".
        return !TextUtils.isEmpty(state) ? state : "android_app";
    }

    @Override
    public void init(Activity activity, String appId, String scope, String state, String authType) {
        auth = new AuthInfo(activity, appId, "http://m.passport.example/page/aid?from=app", scope);
        sso = new SsoHandler(activity, auth);
        this.state = state;
        this.authType = authType;
    }

    @Override
    public boolean isInstalled(Context context) {
        // The context is ignored and the handler built in init is asked, so init must run first.
        return sso.isWeiboAppInstalled();
    }

    @Override
    public void login(Activity activity) {
        // The activity argument is unused; authorisation runs against the activity given to init.
        sso.authorize(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check makes results that arrive after onDestory be ignored.
        if (sso != null) {
            sso.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCancel() {
        listener.onCancel(this);
    }

    @Override
    public void onComplete(Bundle bundle) {
        try {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(bundle);
            JSONObject j = new JSONObject();
            // The token is flattened into a JSON extra with user_id, access_token, refresh_token
            // and expiration_date, with the expiry stored as the string form of the number.
            j.put("user_id", token.getUid());
            j.put("access_token", token.getToken());
            j.put("refresh_token", token.getRefreshToken());
            j.put("expiration_date", String.valueOf(token.getExpiresTime()));
            data = j;
            listener.onComplete(this);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(this, e);
        }
    }

    @Override
    public void onDestory() {
        // Clearing the handler makes later onActivityResult calls no-ops; the listener is kept.
        sso = null;
        auth = null;
    }

    @Override
    public void onWeiboException(WeiboException e) {
        e.printStackTrace();
        listener.onError(this, e);
    }

    @Override
    public void setThirdpartyListener(ThirdpartyListener l) {
        this.listener = l;
    }

    @Override
    public String getCode() {
        return "android_app";
    }
}
