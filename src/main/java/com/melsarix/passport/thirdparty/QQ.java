/*
 * Adapts the Tencent QQ SDK to the Thirdparty contract. init creates the Tencent instance and
 * stores scope, state and auth type, and login starts the SDK login with this object as its
 * listener. The host activity's results must be passed through onActivityResult so the SDK can
 * call onComplete, onCancel or onError. Those callbacks forward to the ThirdpartyListener, which
 * must be set beforehand.
 */
package com.melsarix.passport.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melsarix.passport.test.QSCLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQ implements Thirdparty, IUiListener {

    private Tencent tencent;
    private ThirdpartyListener listener;
    private String scope, authType;
    private String state;
    private JSONObject data;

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
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        this.scope = scope;
        this.state = state;
        this.authType = authType;
    }

    @Override
    public boolean isInstalled(Context context) {
        // True when the package manager finds the QQ package.
        return uninstallSoftware(context, "com.tencent.mobileqq");
    }

    @Override
    public void login(Activity activity) {
        // When the SDK already holds a valid session, nothing is started and no listener method is
        // called.
        if (tencent != null && !tencent.isSessionValid()) {
            tencent.login(activity, scope, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onCancel() {
        listener.onCancel(this);
    }

    @Override
    public void onComplete(Object o) {
        // the response carries the access token, so it is not logged
        QSCLog.i("QQ login completed");
        // The SDK result is kept as the extra payload; a value that is not a JSONObject throws
        // here.
        data = (JSONObject) o;
        listener.onComplete(this);
    }

    @Override
    public void onDestory() {
        try {
            // Any Throwable is caught so teardown never throws, and the field is cleared so that
            // later login calls skip the SDK.
            if (tencent != null)
                tencent.releaseResource();
            tencent = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        listener.onError(this, uiError);
    }

    @Override
    public void setThirdpartyListener(ThirdpartyListener l) {
        this.listener = l;
    }

    public boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported by this exception, which is printed and turned into
            // false.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getCode() {
        return "android_app";
    }

}
