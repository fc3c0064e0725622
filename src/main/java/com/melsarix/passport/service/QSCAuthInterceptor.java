/*
 * OkHttp interceptor that keeps requests authorized using the token held by Passport.instance. A
 * token that has expired locally is refreshed before sending. Otherwise the request is sent first,
 * and a 401 or a body the JSONAuthorization rejects triggers one refresh and a resend. If that
 * refresh fails, the invalid-token receiver fires and the original response comes back. A request
 * with no token passes through untouched.
 */
package com.melsarix.passport.service;

import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.test.QSCLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QSCAuthInterceptor implements Interceptor {
    /**
     * The check comes from Passport.instance on each call. A JSONException from the parse or from
     * the check itself ends in the catch, so the body counts as authorized.
     */
    private boolean isAuthorized(String content) {
        JSONAuthorization jsonAuth = Passport.instance.getJSONAuthorization();
        try {
            JSONObject rootJSON = new JSONObject(content);
            return jsonAuth.isAuthorized(rootJSON);
        } catch (JSONException e) {
            // 解析错误只说明Response的格式不是JSON对象，
            // 因此我们这里不做错误处理，视为已授权
            e.printStackTrace();
        }
        return true;
    }

    private void resetHeaderToken(Request request, Request.Builder builder, QSCToken token) {
        String cookieStr = request.header("Cookie");
        if (!TextUtils.isEmpty(cookieStr)) {
            // The regex replaces the value only when ";user_id=" directly follows it. For example,
            // "qsc-token=abc;user_id=7" becomes "qsc-token=NEW;user_id=7". Any other cookie layout
            // stays unchanged, while both token headers are still set.
            String newCookieStr = cookieStr
                    .replaceFirst("(qsc-token=)[^;]+(?=;user_id=)", "$1" + token.accessToken);
            builder.header("Cookie", newCookieStr);
        }
        builder.header("Authorization", "Bearer " + token.accessToken);
        builder.header("Qsc-Token", token.accessToken);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        QSCToken qscToken = Passport.instance.get();
        if (qscToken == null) {
            QSCLog.i("Not Login");
            return chain.proceed(chain.request());
        }
        Response response;
        // Refreshes before sending, so an expired token is never put on the wire. If the refresh
        // fails, the untouched request is sent.
        if (Passport.instance.isExpired(qscToken)) {
            QSCToken newToken = Passport.instance.newToken(qscToken);
            if (newToken != null) {
                QSCLog.i("Token expire -> request new token success");
                Request.Builder builder = chain.request().newBuilder();
                resetHeaderToken(chain.request(), builder, newToken);
                // 直接重发请求
                response = chain.proceed(builder.build());
            } else {
                QSCLog.i("Token expire -> request new token failed");
                response = chain.proceed(chain.request());
            }
        } else {
            response = chain.proceed(chain.request());
            int responseCode = response.code();
            // string() consumes the body, so every path that returns this response rebuilds the
            // body from content.
            String content = response.body().string();
            // Because of the short-circuit, a 401 goes straight to the refresh branch without
            // parsing the body.
            if (responseCode != 401 && isAuthorized(content)) {
                // 如果bodyString只能被读取一次，无法再回写给响应
                // 因此这里需要重新构建body对象
                response = response.newBuilder().body(ResponseBody.create(null, content)).build();
            } else {
                // 如果当前请求不具有权限，则回去刷新一次token,
                // 如果刷新token成功，则重新执行刚才的请求
                // 否则，我们需要重新登录
                QSCToken newToken = Passport.instance.newToken(qscToken);
                if (newToken != null) {
                    QSCLog.i("Token invalid -> request new token success");
                    Request.Builder builder = chain.request().newBuilder();
                    resetHeaderToken(chain.request(), builder, newToken);
                    // Exactly one resend. The retried response is returned as it is, without
                    // another authorization check.
                    response = chain.proceed(builder.build());
                } else {
                    QSCLog.i("Token invalid -> request new token failed");
                    // Sent only when the refresh fails after the server rejected the token. A
                    // failed refresh in the expired-token branch does not send it.
                    Passport.instance.sendInvaldTokenReceiver();
                    // body已被读取，需要重新构建body对象
                    response = response.newBuilder().body(ResponseBody.create(null, content)).build();
                }
            }
        }
        return response;
    }

    /**
     * 返回true则表示当前请求为一次合法请求，不用去登录
     */
    public interface JSONAuthorization {
        /**
         * May throw JSONException, which isAuthorized treats as authorized.
         */
        boolean isAuthorized(JSONObject rootJSON) throws JSONException;
    }
}
