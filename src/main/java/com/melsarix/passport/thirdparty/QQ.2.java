/*
 * QQ login through the Tencent SDK. init creates the SDK instance from the app id, and login
 * starts the authorization. The host must pass its onActivityResult calls in so the SDK can
 * deliver the outcome to this object's IUiListener methods, which store the returned JSON and
 * report to the ThirdpartyListener.
 */
package com.melsarix.passport.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.melsarix.passport.test.QSCLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.json.JSONObject;

/**
 * qq登陆授权业务
 */

public class QQ implements Thirdparty, IUiListener {

    /**
     * Set to null by onDestory, after which login does nothing.
     */
    private Tencent tencent;
    private String scope;
    private String state;
    private JSONObject data;
    private ThirdpartyListener listener;
    private String authType;

    @Override
    public void init(final Activity activity, final String appId, final String scope, final String state, final String authType) {
        // The application context is passed so the SDK instance does not hold on to the activity.
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        this.scope = scope;
        this.state = state;
        this.authType = authType;
    }

    @Override
    public void onDestory() {
        if (tencent != null) {
            tencent.releaseResource();
        }
        tencent = null;
    }

    @Override
    public void login(final Activity activity) {
        // No login is started when the instance was destroyed or the SDK already has a valid
        // session, and in that case no listener callback follows.
        if (tencent != null && !tencent.isSessionValid()) {
            tencent.login(activity, scope, this);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The SDK matches the request and result codes itself and calls back onComplete, onError
        // or onCancel on this object.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void setThirdpartyListener(final ThirdpartyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isInstalled(final Context context) {
        // Does a linear scan of all installed packages for the QQ package name; a null or empty
        // list yields false.
        final List<PackageInfo> packInfo = context.getPackageManager().getInstalledPackages(0);
        if (packInfo != null) {
            for (int i = 0; i < packInfo.size(); i++) {
                if (packInfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getAuthType() {
        return authType;
    }

    @Override
    public String getCode() {
        return "android_app";
    }

    @Override
    public String getState() {
        // For example, a null or "" state from the config is returned as "android_app", and any
        // other value is returned unchanged.
        return TextUtils.isEmpty(state) ? "android_app" : state;
    }

    @Override
    public JSONObject getExtra() {
        return data;
    }

    @Override
    public void onComplete(final Object values) {
        // the response carries the access token, so it is not logged
        QSCLog.i("QQ login completed");
        // The cast assumes the SDK delivers a JSONObject; any other type throws ClassCastException
        // before the listener is told.
        data = (JSONObject) values;
        // setThirdpartyListener must have been called before a result arrives, or this call throws
        // NullPointerException.
        listener.onComplete(this);
    }

    @Override
    public void onError(final UiError uiError) {
        listener.onError(this, uiError);
    }

    @Override
    public void onCancel() {
        listener.onCancel(this);
    }
}
