/*
 * Adds shared headers to every outgoing OkHttp request before passing it down the chain. The
 * headers are a JSON content type, a platform string built from the app's version name, the
 * Android device id, and the current token. The token is read from Passport.instance at call time,
 * so each request sees the latest token.
 */
package com.melsarix.passport.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppHeaderInterceptor implements InjectHeaderInterceptor {
    private static final String TAG = "AppHeaderInterceptor";
    private Context mContext;

    public AppHeaderInterceptor(Context context) {
        mContext = context;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID on every call. When this returns null, intercept leaves the
     * Deviceid header out.
     */
    public String getDeviceId() {
        return android.provider.Settings.Secure
                .getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.header("Content-Type", "application/json; charset=UTF-8");
        requestBuilder.header("Platform", makePlatform());
        String deviceId = getDeviceId();
        if (deviceId != null) {
            requestBuilder.header("Deviceid", deviceId);
        }
        QSCToken qscToken = Passport.instance.get();
        // Only a token that has not expired is sent. A null or expired token means the request
        // goes out without Qsc-Token.
        if (qscToken != null && !qscToken.isExpired()) {
            requestBuilder.header("Qsc-Token", qscToken.accessToken);
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * If the package lookup fails, the version stays "1.0". For example, version name 2.3.1 gives
     * "qsc_android/2.3.1".
     */
    public String makePlatform() {
        PackageManager pm = mContext.getPackageManager();
        String versionName = "1.0";
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            /* ignored */
        }
        return "qsc_android/" + versionName;
    }
}
