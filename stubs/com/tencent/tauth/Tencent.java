// Stand-in for the QQ open SDK (not served on Maven Central): login answers the listener at once with an authorization
// as QQ returns one (an open id of this device and app id, a fresh access token; the SDK keeps no session here); a
// share to QQ or Qzone counts as sent, and the listener hears at once that it completed, as the SDK reports when QQ
// comes back from a sent share.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.UUID;

public class Tencent {
    private String appId;
    private Context context;

    public static Tencent createInstance(String appId, Context context) {
        Tencent tencent = new Tencent();
        tencent.appId = appId;
        tencent.context = context;
        return tencent;
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            listener.onComplete(new org.json.JSONObject()
                    .put("ret", 0)
                    .put("openid", UUID.nameUUIDFromBytes((appId + "/" + device).getBytes()).toString()
                            .replace("-", "").toUpperCase())
                    .put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .put("expires_in", 7776000)
                    .put("msg", ""));
        } catch (org.json.JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new org.json.JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new org.json.JSONObject());
    }

    public void releaseResource() {
    }
}
