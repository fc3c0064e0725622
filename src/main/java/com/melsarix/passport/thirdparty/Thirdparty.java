/*
 * Common contract for the QQ, Weibo and Weixin login adapters; ThirdpartyManager calls init and
 * setThirdpartyListener before login, and the adapters report back through ThirdpartyListener.
 */
package com.melsarix.passport.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public interface Thirdparty {
    public static final int RESULT_SUCCESS = 0;//分享结果,成功
    public static final int RESULT_USER_CANCEL = -2;//分享结果,用户取消
    public static final int RESULT_ERROR = -1;//分享结果,错误
    /**
     * Intent extra key under which the result codes above travel in WeChat broadcasts.
     */
    public static final String KEY_RESULT = "result";

    String getAuthType();

    String getCode();

    JSONObject getExtra();

    String getState();

    void init(Activity activity, String appId, String scope, String state, String authType);

    boolean isInstalled(Context context);

    void login(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestory();

    void setThirdpartyListener(ThirdpartyListener l);
}
